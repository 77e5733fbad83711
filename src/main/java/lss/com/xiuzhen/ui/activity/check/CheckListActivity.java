/*
 * The pictures members have put to the experts (鉴定), paged with pull-to-refresh and load-more.
 * CheckPresenter answers through showCheckList; each page is appended to items, which a refresh
 * empties. A row opens CheckInfoActivity.
 */
package lss.com.xiuzhen.ui.activity.check;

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
import lss.com.xiuzhen.adapter.CheckListAdapter;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.CheckListBean;
import lss.com.xiuzhen.contract.CheckListView;
import presenter.check.CheckPresenter;

/**
 * CheckPresenter is built with this activity as its view and returns pages through showCheckList.
 * items, page and the refresh layout's load-more switch together track how far the list has been
 * read.
 */
public class CheckListActivity extends BaseActivity implements CheckListView {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    CheckListAdapter adapter;
    /**
     * Rows of every page since the last refresh; the adapter is handed this same list.
     */
    List<CheckListBean.DataBean.ListBean> items;
    int page = 1;

    @Override
    protected BasePresenter createPresenter() {
        return new CheckPresenter(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CheckListActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_base);
        ButterKnife.bind(this);
        setTitleWithBack("鉴定");
        initViews();
    }

    private void initViews() {
        items = new ArrayList<>();
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // Emptied before page 1 is requested, so the reply replaces the list rather than
                // extending it.
                items.clear();
                page = 1;
                ((CheckPresenter) mPresenter).loadCheckList(page);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so the reply is appended after the rows already
                // shown.
                page++;
                ((CheckPresenter) mPresenter).loadCheckList(page);
            }
        });
        // Load-more stays off until a reply shows a full page. A reply of 15 rows switches it on,
        // and one of 7 switches it off.
        refresh_layout.setEnableLoadMore(false);
        // Runs the refresh listener, so the first page goes through the same clear-and-load-page-1
        // path as a pull.
        refresh_layout.autoRefresh();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CheckListAdapter(this);
        rv_list.setAdapter(adapter);
    }

    @Override
    public void showCheckList(List<CheckListBean.DataBean.ListBean> beans) {
        // Appended, because a refresh has already emptied items before page 1 arrives.
        items.addAll(beans);
        adapter.setItems(items);
        // CheckPresenter leaves paging to the screen: a full page of 15 means there may be more.
        setEnableLoadMore(beans.size() == 15);
    }
}
