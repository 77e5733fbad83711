/*
 * Declares third-party platform authorization and a separate server login that takes a parameter
 * map.
 */
package lss.com.xiuzhen.api.login;

import java.util.Map;

import lss.com.xiuzhen.base.BaseListener;

public interface ThirdPartyLoginApi{

    void loginOther(Map maps, BaseListener listener);

    void authPlatform(String platformName, BaseListener baseListener);

}
