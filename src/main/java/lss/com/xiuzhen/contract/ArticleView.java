package lss.com.xiuzhen.contract;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.ArticleBean;

/**
 * View that shows an article after showing its loading state.
 */
public interface ArticleView extends IBaseView {

    void showArticleLoading();

    void showArticle(ArticleBean.DataBean bean);

}
