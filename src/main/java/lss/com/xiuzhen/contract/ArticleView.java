package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.ArticleBean;

/**
 * View that shows an article and reloads the list after a like.
 */
public interface ArticleView extends IBaseView {

    void reloadArticles();

    void showArticle(ArticleBean.DataBean bean);

}
