package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;

/**
 * View callback for submitted feedback, added to the base view.
 */
public interface RetryView extends IBaseView {

    void onFeedbackSubmitted();

}
