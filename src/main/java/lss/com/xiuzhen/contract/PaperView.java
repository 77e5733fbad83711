package lss.com.xiuzhen.contract;

import java.io.File;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.PaperInfoBean;

/**
 * View side of the paper screen: messages, the saved file, and paper info.
 */
public interface PaperView extends IBaseView {

    void showPaperMessage(String message);

    void showPaperSaved(String message, File file);

    void showPaperInfo(PaperInfoBean.DataBean bean);

}
