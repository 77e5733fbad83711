package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.CheckInfoBean;

/**
 * View that shows check info and reloads it after an answer is submitted.
 */
public interface CheckInfoView extends IBaseView {

    void onAnswerSubmitted();

    void showCheckInfo(CheckInfoBean.DataBean bean);

}
