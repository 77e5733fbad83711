/*
 * Declares login by phone number alone, answered through a BaseListener.
 */
package lss.com.xiuzhen.api.login;

import lss.com.xiuzhen.base.BaseListener;

public interface TelLoginApi {

    /**
     * 手机登录逻辑
     */
    void telLogin(String tel, BaseListener baseListener);




}
