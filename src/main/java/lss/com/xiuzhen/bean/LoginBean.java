package lss.com.xiuzhen.bean;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of Login/passlogin, Login/login and Login/loginOther: the member who signed in. An empty
 * tel means no phone is bound yet; type (1 QQ, 2 WeChat) and openid name the third-party account.
 */
public class LoginBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String memberId;
        private String tel;
        private int type;
        private String openid;

        public String getMemberId() {
            return memberId;
        }

        public String getTel() {
            return tel;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }
    }
}
