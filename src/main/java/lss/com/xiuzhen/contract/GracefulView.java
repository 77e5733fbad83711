/*
 * Adds a call that shows graceful list data and declares the base view's setEnableLoadMore again.
 */
package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.GracefulListBean;

public interface GracefulView extends IBaseView {

    void showGraceful(GracefulListBean.DataBean bean);

    @Override
    void setEnableLoadMore(boolean enable);

}
