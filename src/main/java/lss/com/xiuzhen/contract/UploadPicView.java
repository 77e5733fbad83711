package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.UploadPicBean;

/**
 * View for picture uploads, reporting the upload result and the saved picture's status.
 */
public interface UploadPicView extends IBaseView {

    void showUploadResult(UploadPicBean.DataBean bean);

    void onPictureSaved(int status);

}
