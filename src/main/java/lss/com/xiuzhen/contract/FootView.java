/*
 * Adds a deletion callback and two display calls, for member foot data and picture upload data, to
 * the base view.
 */
package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.MemberFootBean;
import lss.com.xiuzhen.bean.PictureUploadBean;

public interface FootView extends IBaseView {

    void onFootDeleted();

    void showMemberFoot(MemberFootBean.DataBean bean);

    void showPictureUpload(PictureUploadBean.DataBean bean);

}
