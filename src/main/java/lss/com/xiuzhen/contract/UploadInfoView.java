package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.UploadInfoBean;

/**
 * View for upload info, reloaded after a comment is liked or submitted.
 */
public interface UploadInfoView extends IBaseView {

    void onCommentLiked();

    void showUploadInfo(UploadInfoBean.DataBean bean);

    void onCommentSubmitted();

}
