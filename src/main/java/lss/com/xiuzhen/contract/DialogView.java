package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;

/**
 * View callback for a finished registration, added to the base view.
 */
public interface DialogView extends IBaseView {

    void onRegistered();

}
