/*
 * Shows a paged, two-column staggered list from PaperPresenter.loadGracefulList, with
 * pull-to-refresh and load-more. items is the one list shared with the adapter. A refresh empties
 * it and resets page to 1, and each loaded page is appended to it in showGraceful. The presenter
 * reports back through showGraceful, setEnableLoadMore and dismissLoading.
 */
package lss.com.xiuzhen.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.GracefulAdapter;
import lss.com.xiuzhen.base.BaseFragment;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.GracefulListBean;
import lss.com.xiuzhen.contract.GracefulView;
import lss.com.xiuzhen.paper.PaperPresenter;

public class GracefulFragment extends BaseFragment implements GracefulView{
    private View rootView;
    private Unbinder unbinder;
    @BindView(R.id.rv_graceful)
    RecyclerView rv_graceful;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    GracefulAdapter adapter;
    List<GracefulListBean.DataBean.ListBean> items;
    /**
     * The page to request next, starting at 1. Example: two load-more gestures request pages 2 and
     * 3, and a refresh then requests page 1 again.
     */
    private int page=1;
    @Override
    protected BasePresenter createPresenter() {
        // mPresenter is cast to PaperPresenter in both listeners, so newPresenter must return one.
        return newPresenter();
    }

    @Override
    protected void init() {
        items=new ArrayList();
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied and handed to the adapter before the request, so old rows
                // disappear at once and the new first page is not appended after them.
                items.clear();
                adapter.setItems(items);
                page=1;

                ((PaperPresenter) mPresenter).loadGracefulList(page,GracefulFragment.this);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter is raised before the request, so each load-more asks for the page
                // after the last one requested.
                page++;
                ((PaperPresenter) mPresenter).loadGracefulList(page,GracefulFragment.this);

            }
        });
        refresh_layout.autoRefresh();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the layout does not move items between the columns to fill gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rv_graceful.setLayoutManager(layoutManager);
        adapter=new GracefulAdapter(getContext());
        rv_graceful.setAdapter(adapter);
    }

    protected PaperPresenter newPresenter(){
        return new PaperPresenter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_graceful, null);
        // Fills rv_graceful and refresh_layout; unbinder keeps the handle that onDestroyView
        // releases.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showGraceful(GracefulListBean.DataBean dataBean) {
        // Appends the new page to the shared list and passes the whole list back to the adapter.
        items.addAll(dataBean.getList());
        adapter.setItems(items);
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        refresh_layout.setEnableLoadMore(enable);
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
    }
}
