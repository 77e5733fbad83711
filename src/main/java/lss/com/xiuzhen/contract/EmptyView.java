package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;

/**
 * View callback for showing an empty state, added to the base view.
 */
public interface EmptyView extends IBaseView {

    void showEmpty();

}
