package lss.com.xiuzhen.bean;

/**
 * The account data a third-party platform exports after the user authorised the app: the user's
 * id on that platform, nickname and avatar URL.
 */
public class LoginOtherBean {

    private String userID;
    private String nickname;
    private String icon;

    public String getUserID() {
        return userID;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }
}
