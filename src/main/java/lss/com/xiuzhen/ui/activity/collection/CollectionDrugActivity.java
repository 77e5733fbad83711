/*
 * Lists the current member's collected herbs in pages. initDrugView registers refresh and
 * load-more listeners on refresh_layout that call CollectionDrugPresenter.loadCollectionDrugs with
 * the stored memberId and a shared page counter. The presenter returns each page through
 * showCollectedDrugs, which appends it to drugs and gives the adapter the whole list. A refresh
 * clears that list and resets the page to 1 before reloading.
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
import lss.com.xiuzhen.adapter.CollectionDrugAdapter;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.CollectionDrugBean;
import lss.com.xiuzhen.contract.CollectedDrugView;
import presenter.CollectionDrugPresenter;
import lss.com.xiuzhen.utils.PrefUtils;
import lss.com.xiuzhen.view.UniversalItemDecoration;

public class CollectionDrugActivity extends BaseActivity implements CollectedDrugView{
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    CollectionDrugAdapter adapter;
    /**
     * Page sent with the next load: reset to 1 on refresh and raised by one before each load-more.
     */
    int page = 1;
    /**
     * Read from PrefUtils under the key "memberId" once, in initDrugView.
     */
    String memberId;
    protected CollectionDrugPresenter newPresenter() {
        return new CollectionDrugPresenter(this);
    }
    List<CollectionDrugBean.DataBean.ListBean> drugs;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static void startCollectionDrug(Context context) {
        context.startActivity(new Intent(context, CollectionDrugActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_base);
        ButterKnife.bind(this);
        setTitleWithBack("收藏的草药");

        initDrugView();
    }

    private void initDrugView() {
        memberId = PrefUtils.getString(this, "memberId");
        drugs = new ArrayList<>();

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // Emptying the list and passing it to the adapter clears the screen before page 1
                // is fetched again.
                drugs.clear();
                adapter.setItems(drugs);
                page = 1;
                ((CollectionDrugPresenter) mPresenter).loadCollectionDrugs(memberId, page);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised first, so after page 3 has been shown this call requests page
                // 4.
                page++;
                ((CollectionDrugPresenter) mPresenter).loadCollectionDrugs(memberId, page);
            }
        });
        refresh_layout.setEnableLoadMore(false); //是否启用上拉加载
        refresh_layout.autoRefresh();    //自动刷新
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv_list.setLayoutManager(llm);
        adapter = new CollectionDrugAdapter(this);
        rv_list.setAdapter(adapter);
        rv_list.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public DecorationStyle getDecoration(int position) {
                DecorationStyle decorStyle = new DecorationStyle();
                // All rows share one 2-unit divider in color_f2f2f2, whatever the position.
                decorStyle.size = 2;
                decorStyle.color = getResources().getColor(R.color.color_f2f2f2);
                return decorStyle;
            }
        });
    }

    @Override
    public void showCollectedDrugs(List<CollectionDrugBean.DataBean.ListBean> drugs) {
        // New items go after the existing ones, so the adapter always sees every page loaded since
        // the last refresh.
        this.drugs.addAll(drugs);
        adapter.setItems(this.drugs);
    }
}
