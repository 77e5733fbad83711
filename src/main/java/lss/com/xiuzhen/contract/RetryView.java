package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;

/**
 * View callback for showing a retry option, added to the base view.
 */
public interface RetryView extends IBaseView {

    void showRetry();

}
