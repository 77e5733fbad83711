package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;

/**
 * View callback for showing a dialog, added to the base view.
 */
public interface DialogView extends IBaseView {

    void showDialog();

}
