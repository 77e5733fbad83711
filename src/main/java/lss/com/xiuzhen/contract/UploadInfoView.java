package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.UploadInfoBean;

/**
 * View for upload info, with loading shown before and hidden after the data.
 */
public interface UploadInfoView extends IBaseView {

    void showUploadInfoLoading();

    void showUploadInfo(UploadInfoBean.DataBean bean);

    void hideUploadInfoLoading();

}
