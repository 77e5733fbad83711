package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;

/**
 * View callback for a published article, added to the base view.
 */
public interface EmptyView extends IBaseView {

    void onArticlePublished();

}
