package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.UPLoadPicBean;

/**
 * View for picture uploads, reporting the upload result and progress.
 */
public interface UploadPicView extends IBaseView {

    void showUploadResult(UPLoadPicBean.DataBean bean);

    void showUploadProgress(int progress);

}
