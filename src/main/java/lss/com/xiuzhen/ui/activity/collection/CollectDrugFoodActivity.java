/*
 * Lists the current member's collected drug foods in pages. initDrugFoodView wires
 * refresh_layout's refresh and load-more listeners to DrugFoodListPresenter.loadDrugFoods using
 * the stored memberId and a shared page counter. Results come back through showDrugFoods, which
 * appends them to drugFoods and re-sets the adapter. dismissLoading also makes two calls on
 * refresh_layout each time loading ends.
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
import lss.com.xiuzhen.adapter.DrugFoodsAdapter;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.DrugFoodListBean;
import lss.com.xiuzhen.contract.DrugFoodListView;
import presenter.DrugFoodListPresenter;
import lss.com.xiuzhen.utils.PrefUtils;
import lss.com.xiuzhen.view.UniversalItemDecoration;

public class CollectDrugFoodActivity extends BaseActivity implements DrugFoodListView {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    DrugFoodsAdapter adapter;
    /**
     * Next page to request: 1 after a refresh, then 2, 3 and so on as load-more increments it
     * before each call.
     */
    int page = 1;
    /**
     * Taken from PrefUtils under the key "memberId" and sent with every page request.
     */
    String memberId;
    protected DrugFoodListPresenter newPresenter() {
        return new DrugFoodListPresenter(this);
    }
    List<DrugFoodListBean.DataBean.ListBean> drugFoods;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static void startCollectDrugFood(Context context) {
        context.startActivity(new Intent(context, CollectDrugFoodActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_base);
        ButterKnife.bind(this);
        setTitleWithBack("收藏的药膳");

        initDrugFoodView();
    }

    private void initDrugFoodView() {
        memberId = PrefUtils.getString(this, "memberId");
        drugFoods = new ArrayList<>();

        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                // The list is emptied and handed straight to the adapter, so old rows vanish
                // before page 1 is reloaded.
                drugFoods.clear();
                adapter.setItems(drugFoods);
                page = 1;
                ((DrugFoodListPresenter) mPresenter).loadDrugFoods(memberId, page);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before requesting, so after page 1 the next load-more asks for page
                // 2.
                page++;
                ((DrugFoodListPresenter) mPresenter).loadDrugFoods(memberId, page);
            }
        });
        refresh_layout.setEnableLoadMore(false); //是否启用上拉加载
        refresh_layout.autoRefresh();    //自动刷新
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv_list.setLayoutManager(llm);
        adapter = new DrugFoodsAdapter(this);
        rv_list.setAdapter(adapter);
        rv_list.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public DecorationStyle getDecoration(int position) {
                DecorationStyle decorStyle = new DecorationStyle();
                // One fixed 2-unit divider in color_f2f2f2 for every position.
                decorStyle.size = 2;
                decorStyle.color = getResources().getColor(R.color.color_f2f2f2);
                return decorStyle;
            }
        });
    }

    @Override
    public void dismissLoading() {
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        super.dismissLoading();
    }

    @Override
    public void showDrugFoods(List<DrugFoodListBean.DataBean.ListBean> drugFoods) {
        // Adds the new page to the end of the existing rows and gives the adapter the whole
        // accumulated list, not just the new page.
        this.drugFoods.addAll(drugFoods);
        adapter.setItems(this.drugFoods);
    }
}
