package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.ArticleDetailsBean;

/**
 * View for article details, with loading shown before and hidden after the data.
 */
public interface ArticleDetailsView extends IBaseView {

    void showArticleDetailsLoading();

    void showArticleDetails(ArticleDetailsBean.DataBean bean);

    void hideArticleDetailsLoading();

}
