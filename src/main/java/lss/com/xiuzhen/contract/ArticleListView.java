/*
 * Adds one base-view call that takes a list of article entries.
 */
package lss.com.xiuzhen.contract;

import java.util.List;

import lss.com.xiuzhen.base.IBaseView;
import lss.com.xiuzhen.bean.ArticleBean;

public interface ArticleListView extends IBaseView {

    void showArticles(List<ArticleBean.DataBean.ListBean> beans);

}
