package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.CheckInfoBean;

/**
 * View that shows check info after showing its loading state.
 */
public interface CheckInfoView extends IBaseView {

    void showCheckInfoLoading();

    void showCheckInfo(CheckInfoBean.DataBean bean);

}
