package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;

/**
 * View callback for a finished password reset, added to the base view.
 */
public interface RefreshView extends IBaseView {

    void onPasswordReset();

}
