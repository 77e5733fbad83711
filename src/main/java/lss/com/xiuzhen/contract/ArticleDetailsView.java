package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.ArticleDetailsBean;

/**
 * View for article details; it flips the collected icon or reloads after a comment.
 */
public interface ArticleDetailsView extends IBaseView {

    void toggleCollected();

    void showArticleDetails(ArticleDetailsBean.DataBean bean);

    void reloadArticleDetails();

}
