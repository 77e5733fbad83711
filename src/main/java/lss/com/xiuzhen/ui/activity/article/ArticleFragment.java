/*
 * One topic tab of ArticleActivity. The tab index, which FragmentPagerItem keeps in the
 * arguments, plus one is the article_type of its topics, as AddArticleActivity publishes them.
 * The tab pages through ArticlePresenter.loadArticles with its own refresh layout, likes a topic
 * through likeArticle (8 like, 9 unlike) and loads again after a like or a new topic
 * (ArticlePublishedEvent). BaseFragment looks refresh_layout up in the activity, where it finds
 * another tab's or none, so this tab finishes its own.
 */
package lss.com.xiuzhen.ui.activity.article;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.ArticleAdapter;
import lss.com.xiuzhen.base.BaseFragment;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.ArticleBean;
import lss.com.xiuzhen.contract.ArticleView;
import lss.com.xiuzhen.event.ArticlePublishedEvent;
import lss.com.xiuzhen.presenter.article.ArticlePresenter;
import lss.com.xiuzhen.utils.PrefUtils;

/**
 * ArticlePresenter is built with this fragment as its view, so page results, reload requests,
 * load-more switching and the end of loading all come back through the ArticleView methods below.
 * Like taps from ArticleAdapter come back through onClick.
 */
public class ArticleFragment extends BaseFragment implements ArticleView, ArticleAdapter.OnZanClickListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.lv_list)
    ListView lv_list;
    ArticleAdapter adapter;
    /**
     * Every row loaded since the last reload, in page order; the adapter is handed this same list
     * after each page.
     */
    List<ArticleBean.DataBean.ListBean> items;
    /**
     * Page of the next request: reset to 1 by reload and raised by one before each load-more.
     */
    int page = 1;
    int articleType;

    @Override
    protected BasePresenter createPresenter() {
        return new ArticlePresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_article, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void init() {
        // The tab at position 0 asks for article_type 1, and the tab at position 2 for type 3.
        articleType = FragmentPagerItem.getPosition(getArguments()) + 1;
        items = new ArrayList<>();
        adapter = new ArticleAdapter(getContext());
        adapter.setOnZanClickListener(this);
        lv_list.setAdapter(adapter);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request goes out, so the next load-more asks for
                // the page after this one whatever this reply brings.
                page++;
                loadArticles();
            }
        });
        // autoRefresh runs the refresh listener above, so the first page goes through reload just
        // as a pull does.
        refresh_layout.autoRefresh();
        // Registering here is paired with unregistering in onDestroyView, so a tab whose view is
        // gone no longer reloads on publish events.
        EventBus.getDefault().register(this);
    }

    private void reload() {
        // Emptying items before the request makes the next showArticle start the list anew instead
        // of appending to old rows.
        items.clear();
        page = 1;
        loadArticles();
    }

    /**
     * Sends this tab's type, the stored member id and the current page; the rows come back through
     * showArticle.
     */
    private void loadArticles() {
        ((ArticlePresenter) mPresenter).loadArticles(articleType, getMemberId(), page);
    }

    private String getMemberId() {
        // Read on each call, so every request carries whatever member id the preferences hold at
        // that moment.
        return PrefUtils.getString(getContext(), "memberId");
    }

    @Override
    public void showArticle(ArticleBean.DataBean bean) {
        // Appended, so after pages 1 and 2 a page 3 reply adds its rows at the end.
        items.addAll(bean.getList());
        adapter.setItems(items);
    }

    @Override
    public void reloadArticles() {
        // Called after a like; starting again from page 1 shows the changed counts.
        reload();
    }

    @Override
    public void onClick(int type, String articleId) {
        ((ArticlePresenter) mPresenter).likeArticle(getMemberId(), type, articleId);
    }

    @Subscribe
    public void onArticlePublished(ArticlePublishedEvent event) {
        reload();
    }

    @Override
    public void dismissLoading() {
        // One callback ends both kinds of load, since the finished request may have been either a
        // refresh or a load-more.
        dismissProgressDialog();
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void setEnableLoadMore(boolean enableLoadMore) {
        // Whether more pages exist is decided by the presenter; this only switches the layout's
        // load-more on or off.
        refresh_layout.setEnableLoadMore(enableLoadMore);
    }

    @Override
    public void onDestroyView() {
        // Unregistering comes before super so no event reaches the tab while its view is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
