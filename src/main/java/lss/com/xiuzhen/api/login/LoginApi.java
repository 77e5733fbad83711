/*
 * Declares password login and password reset, both keyed by phone number and password and answered
 * through a BaseListener.
 */
package lss.com.xiuzhen.api.login;

import lss.com.xiuzhen.base.BaseListener;

public interface LoginApi {

    /**
     * 密码登录逻辑
     */
    void passwordLogin(String tel, String password, BaseListener listener);

    /**
     * 重置密码
     */
    void resetPassword(String tel, String password, BaseListener listener);


}
