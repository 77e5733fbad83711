/*
 * Declares the single home-content request, whose outcome is reported only through a BaseListener.
 */
package lss.com.xiuzhen.api.home;

import lss.com.xiuzhen.base.BaseListener;

public interface HomeApi {


    /**
     *得到首页内容
     */
    void getHome(BaseListener baseListener);


}
