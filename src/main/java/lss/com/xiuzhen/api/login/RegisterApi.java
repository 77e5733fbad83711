/*
 * Declares registration by phone number and password, answered through a BaseListener.
 */
package lss.com.xiuzhen.api.login;

import lss.com.xiuzhen.base.BaseListener;

public interface RegisterApi {

    /**
     * 注冊
     */
    void register(String tel, String password, BaseListener listener);


}
