package lss.com.xiuzhen.contract;

import java.io.File;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.PaperInfoBean;

/**
 * View side of the paper screen: messages, a file upload request, and paper info.
 */
public interface PaperView extends IBaseView {

    void showPaperMessage(String message);

    void uploadPaperFile(String memberId, File file);

    void showPaperInfo(PaperInfoBean.DataBean bean);

}
