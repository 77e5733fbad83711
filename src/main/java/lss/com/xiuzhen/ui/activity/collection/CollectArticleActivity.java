/*
 * Shows the current member's collected articles as a paged list. onCreate sets the shared list
 * layout and title, then initArticleView registers two listeners on refresh_layout that ask the
 * ArticlePresenter for pages. The presenter answers through showArticles, which appends each page
 * to the articles list and hands the whole list to the adapter. The page counter and articles list
 * are shared state: the refresh listener resets both, and the load-more listener advances the
 * page.
 */
package lss.com.xiuzhen.ui.activity.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.CollectArticleAdapter;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.ArticleBean;
import lss.com.xiuzhen.contract.ArticleListView;
import presenter.ArticlePresenter;
import lss.com.xiuzhen.utils.PrefUtils;
import lss.com.xiuzhen.view.UniversalItemDecoration;

public class CollectArticleActivity extends BaseActivity implements ArticleListView {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    CollectArticleAdapter adapter;
    /**
     * Page for the next request: reset to 1 on refresh and incremented before each load-more, so
     * two load-mores after a refresh ask for pages 2 and 3.
     */
    int page = 1;
    /**
     * Read from PrefUtils under the key "memberId" and passed unchanged to every load.
     */
    String memberId;
    protected ArticlePresenter newPresenter() {
        return new ArticlePresenter(this);
    }
    List<ArticleBean.DataBean.ListBean> articles;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static void startCollectArticle(Context context) {
        context.startActivity(new Intent(context, CollectArticleActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_base);
        ButterKnife.bind(this);
        setTitleWithBack("收藏的话题");

        // Runs after setContentView because initArticleView uses refresh_layout and rv_list.
        initArticleView();
    }

    private void initArticleView() {
        memberId = PrefUtils.getString(this, "memberId");
        articles = new ArrayList<>();

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // A refresh starts over: the old items are dropped and page 1 is requested, so
                // showArticles rebuilds the list from the first page.
                articles.clear();
                page = 1;
                ((ArticlePresenter) mPresenter).loadArticles(memberId, page);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request, so the presenter receives the next page
                // number rather than the one already shown.
                page++;
                ((ArticlePresenter) mPresenter).loadArticles(memberId, page);
            }
        });
        refresh_layout.setEnableLoadMore(false); //是否启用上拉加载
        refresh_layout.autoRefresh();    //自动刷新
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv_list.setLayoutManager(llm);
        adapter = new CollectArticleAdapter(this);
        rv_list.setAdapter(adapter);
        rv_list.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public DecorationStyle getDecoration(int position) {
                DecorationStyle decorStyle = new DecorationStyle();
                // Every row gets the same 2-unit divider in color_f2f2f2; the position argument is
                // not used.
                decorStyle.size = 2;
                decorStyle.color = getResources().getColor(R.color.color_f2f2f2);
                return decorStyle;
            }
        });
    }

    @Override
    public void showArticles(List<ArticleBean.DataBean.ListBean> articles) {
        // Appends rather than replaces, so pages accumulate. An empty page leaves the list
        // unchanged but still passes it to the adapter again.
        this.articles.addAll(articles);
        adapter.setItems(this.articles);
    }
}
