/*
 * Adds one no-argument callback, onAction, to the base view contract.
 */
package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;

public interface ActionView extends IBaseView {

    void onAction();

}
