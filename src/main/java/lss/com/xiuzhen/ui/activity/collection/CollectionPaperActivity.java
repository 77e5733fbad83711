/*
 * Shows the member's collected wallpapers in a two-column staggered grid, loaded in pages.
 * initPaperView wires refresh_layout's refresh and load-more listeners to
 * GracefulListPresenter.loadGracefulList with the stored memberId and a shared page counter.
 * Results arrive through showGraceful, and the presenter can switch load-more on or off through
 * setEnableLoadMore. dismissLoading also makes two calls on refresh_layout whenever loading
 * finishes.
 */
package lss.com.xiuzhen.ui.activity.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.GracefulAdapter;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.GracefulListBean;
import lss.com.xiuzhen.contract.GracefulView;
import presenter.GracefulListPresenter;
import lss.com.xiuzhen.utils.PrefUtils;

public class CollectionPaperActivity extends BaseActivity implements GracefulView {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    GracefulAdapter adapter;
    /**
     * Page for the next request: reset to 1 on refresh and incremented before each load-more.
     */
    private int page = 1;
    String memberId;
    List<GracefulListBean.DataBean.ListBean> papers;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static void startCollectionPaper(Context context) {
        context.startActivity(new Intent(context, CollectionPaperActivity.class));
    }

    @Override
    public void showGraceful(GracefulListBean.DataBean gracefuls) {
        // Takes the page's list out of the DataBean wrapper and appends it, so pages accumulate
        // until the next refresh clears papers.
        papers.addAll(gracefuls.getList());
        adapter.setItems(papers);
    }

    @Override
    public void setEnableLoadMore(boolean enableLoadMore) {
        // Uses the same setEnableLoadMore call that initPaperView makes with false, so the
        // presenter's flag overrides that initial setting.
        refresh_layout.setEnableLoadMore(enableLoadMore);
    }

    protected GracefulListPresenter newPresenter() {
        return new GracefulListPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_base);
        ButterKnife.bind(this);
        setTitleWithBack("收藏的壁纸");

        initPaperView();
    }

    private void initPaperView() {
        memberId = PrefUtils.getString(this, "memberId");
        papers = new ArrayList<>();

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // Emptying papers and passing it to the adapter clears the grid before page 1 is
                // requested.
                papers.clear();
                adapter.setItems(papers);
                page = 1;
                ((GracefulListPresenter) mPresenter).loadGracefulList(memberId, page);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is increased before the call, so the presenter gets the page after the
                // last one shown.
                page++;
                ((GracefulListPresenter) mPresenter).loadGracefulList(memberId, page);
            }
        });
        refresh_layout.setEnableLoadMore(false); //是否启用上拉加载
        refresh_layout.autoRefresh();    //自动刷新
        // Two vertical columns where each item keeps its own height; GAP_HANDLING_NONE stops the
        // manager from moving items to fill gaps between the columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rv_list.setLayoutManager(staggeredGridLayoutManager);
        adapter = new GracefulAdapter(this);
        rv_list.setAdapter(adapter);
    }

    @Override
    public void dismissLoading() {
        // Makes the g and h calls on refresh_layout before the base dismissLoading, after each
        // load.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        super.dismissLoading();
    }


}
