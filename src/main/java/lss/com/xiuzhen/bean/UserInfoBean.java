/*
 * Maps the profile reply onto one flat object of text fields: nickname, sex, sign, area, avatar
 * path, tel, qq and weixin; with getters only, nothing here changes a profile, and any absent key
 * reads as null.
 */
package lss.com.xiuzhen.bean;

import lss.com.xiuzhen.base.BaseBean;

/**
 * Reply of User/userInfo: the member's profile and the accounts bound to it.
 */
public class UserInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Every field is a String, even sex, so code comparing it must use the text values rather
         * than numbers.
         */
        private String nickName;
        /**
         * "1" for male, "2" for female.
         */
        private String sex;
        private String sign;
        private String area;
        private String image_head;
        private String tel;
        private String qq;
        private String weixin;

        public String getNickName() {
            return nickName;
        }

        public String getSex() {
            return sex;
        }

        public String getSign() {
            return sign;
        }

        public String getArea() {
            return area;
        }

        public String getImage_head() {
            return image_head;
        }

        public String getTel() {
            return tel;
        }

        public String getQq() {
            return qq;
        }

        public String getWeixin() {
            return weixin;
        }
    }
}
