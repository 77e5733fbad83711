/*
 * Implemented by BaseActivity and BaseFragment: show or hide loading, show a message, and switch
 * load-more on or off.
 */
package lss.com.xiuzhen.base;

public interface IBaseView {
    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 隐藏加载
     */
    void dismissLoading();

    /**
     * 提示信息
     *
     * @param msg 信息内容
     */
    void showMessage(String msg);

    void setEnableLoadMore(boolean enableLoadMore);
}
