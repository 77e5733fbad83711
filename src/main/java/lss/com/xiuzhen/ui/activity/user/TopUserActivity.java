/*
 * The experts ranking (达人榜) from TopUserPresenter. Places 1 to 3 come one by one (showTopUser,
 * showSecondTopUser, showThirdTopUser) and fill the podium rows above the list; the rest come as
 * one list (showTopUsers). A pull reloads the whole ranking: showTopUserLoading hides the old one
 * first and hideTopUserLoading shows the podium again. A row or a podium place opens that member's
 * footprints.
 */
package lss.com.xiuzhen.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.TopUserAdapter;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.TopUserBean;
import lss.com.xiuzhen.contract.TopUserView;
import lss.com.xiuzhen.presenter.TopUserPresenter;

public class TopUserActivity extends BaseActivity implements TopUserView {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.lv_list)
    ListView lv_list;
    @BindView(R.id.ll_podium)
    View ll_podium;
    @BindView(R.id.ll_first)
    View ll_first;
    @BindView(R.id.ll_second)
    View ll_second;
    @BindView(R.id.ll_third)
    View ll_third;
    TopUserAdapter adapter;

    @Override
    protected BasePresenter createPresenter() {
        return new TopUserPresenter(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, TopUserActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_user);
        ButterKnife.bind(this);
        setTitleWithBack("达人榜");
        adapter = new TopUserAdapter(this);
        lv_list.setAdapter(adapter);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((TopUserPresenter) mPresenter).loadTopUsers();
            }
        });
        // The ranking comes whole, so there is nothing to load more.
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.autoRefresh();
    }

    @Override
    public void showTopUserLoading() {
        ll_podium.setVisibility(View.GONE);
        ll_first.setVisibility(View.GONE);
        ll_second.setVisibility(View.GONE);
        ll_third.setVisibility(View.GONE);
        adapter.setItems(null);
    }

    @Override
    public void hideTopUserLoading() {
        ll_podium.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTopUser(TopUserBean.DataBean.ListBean bean) {
        new TopUserAdapter.ViewHolder(ll_first).bind(bean, 1);
    }

    @Override
    public void showSecondTopUser(TopUserBean.DataBean.ListBean bean) {
        new TopUserAdapter.ViewHolder(ll_second).bind(bean, 2);
    }

    @Override
    public void showThirdTopUser(TopUserBean.DataBean.ListBean bean) {
        new TopUserAdapter.ViewHolder(ll_third).bind(bean, 3);
    }

    @Override
    public void showTopUsers(List<TopUserBean.DataBean.ListBean> beans) {
        adapter.setItems(beans);
    }
}
