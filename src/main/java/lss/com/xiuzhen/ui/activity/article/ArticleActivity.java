/*
 * Shows article tabs in a ViewPager with a SmartTabLayout strip. onCreate asks ArticlePresenter
 * for articles. The tab titles only arrive in showArticle, which builds four tab items from the
 * style's names, each page an ArticleFragment, and only then attaches the pager adapter. The
 * publish button opens AddArticleActivity with the current tab index as the article type.
 */
package lss.com.xiuzhen.ui.activity.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.ArticleBean;
import lss.com.xiuzhen.contract.ArticleView;
import lss.com.xiuzhen.presenter.article.ArticlePresenter;

/**
 * 话题
 */

public class ArticleActivity extends BaseActivity implements ArticleView{

    @BindView (R.id.viewpager)
    ViewPager viewPager;
    @BindView (R.id.viewpagertab)
    SmartTabLayout viewPagerTab;

    FragmentPagerItemAdapter tabAdapter;
    FragmentPagerItems tabItems;

    protected ArticlePresenter createArticlePresenter() {
        return new ArticlePresenter(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return createArticlePresenter();
    }

    public static void launch(Context context){
        context.startActivity(new Intent(context, ArticleActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article);
        ButterKnife.bind(this);
        loadTabs();
    }

    private void loadTabs(){
        setTitleWithBack("话题");
        ((ArticlePresenter)mPresenter).loadArticles(null, getMemberId(), 1);
        tabItems= new FragmentPagerItems(this);
    }

    @Override
    public void showArticle(ArticleBean.DataBean bean) {
        ArticleBean.DataBean.StyleBean style = bean.getStyle();
        // Tab order fixes the index: huati1 is page 0 and huati4 is page 3. toFabu passes that
        // index on, so reordering these lines changes the type sent to AddArticleActivity.
        tabItems.add(FragmentPagerItem.of(style.getHuati1(), ArticleFragment.class));
        tabItems.add(FragmentPagerItem.of(style.getHuati2(), ArticleFragment.class));
        tabItems.add(FragmentPagerItem.of(style.getHuati3(), ArticleFragment.class));
        tabItems.add(FragmentPagerItem.of(style.getHuati4(), ArticleFragment.class));
        // The adapter is built here rather than in onCreate because the titles are unknown until
        // the response arrives; each further call to showArticle appends four more items.
        tabAdapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), tabItems);
        viewPager.setAdapter(tabAdapter);
        viewPagerTab.setViewPager(viewPager);
    }

    @Override
    public void reloadArticles() {

    }

    @OnClick(R.id.iv_fabu)
    public void toFabu(){
        // On the third tab, for example, getCurrentItem() is 2, so AddArticleActivity receives
        // article_type 2.
        AddArticleActivity.launch(this, viewPager.getCurrentItem());
    }
}
