/*
 * Shows a paged list of medicinal dishes with a filter popup. Filter options arrive once through
 * showSearchCheck and are kept in searchData; tapping one of three header rows copies the matching
 * option list into screenAdapter and opens the popup, while onItemCheck collects checked values in
 * selectedTags. Confirming turns them into filterValue, which loadData sends under the key of
 * the row it was confirmed in (confirmedKey) together with page to DrugSearchPresenter. Results return through showSearchDrugFoods and are
 * appended to dishes, the list shared with dishesAdapter; the refresh callback resets page to 1
 * and the load-more callback advances it.
 */
package lss.com.xiuzhen.ui.activity.medicinaldishes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.DrugFoodsAdapter;
import lss.com.xiuzhen.adapter.ScreenAdapter;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.DrugFoodListBean;
import lss.com.xiuzhen.bean.ScreenBean;
import lss.com.xiuzhen.bean.SearchCheckBean;
import lss.com.xiuzhen.contract.SearchCheckView;
import lss.com.xiuzhen.presenter.drug.DrugSearchPresenter;
import lss.com.xiuzhen.view.UniversalItemDecoration;

public class MedicinalDishesListActivity extends BaseActivity implements View.OnClickListener,ScreenAdapter.OnItemCheckListener,SearchCheckView {

    public static void start(Context context) {
        Intent starter = new Intent(context, MedicinalDishesListActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Its return type matches the casts of mPresenter to DrugSearchPresenter made in initViews and
     * loadData.
     */
    protected DrugSearchPresenter newPresenter(){
        return new DrugSearchPresenter(this);
    }

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.ll_yaoxiao)
    LinearLayout ll_yaoxiao;

    @BindView(R.id.ll_zuofa)
    LinearLayout ll_zuofa;

    @BindView(R.id.ll_xingzhuang)
    LinearLayout ll_xingzhuang;

    @BindView(R.id.ll_pop)
    LinearLayout ll_pop;

    DrugFoodsAdapter dishesAdapter;
    List<DrugFoodListBean.DataBean.ListBean> dishes;
    /**
     * Rebuilt on every loadData call, so a key from an earlier request never lingers in a later
     * one.
     */
    Map params = new HashMap();
    /**
     * One-based page number; onRefresh resets it to 1 and the load-more callback increments it
     * before each fetch.
     */
    private int page = 1;
    /**
     * filterKey follows whichever header row was tapped last, while filterValue and confirmedKey,
     * the filterKey it was confirmed under, change only on confirm; both must be non-empty for
     * loadData to send the filter.
     */
    String filterKey,filterValue,confirmedKey;

    private TextView confirmButton;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicinal_dishes_list);
        ButterKnife.bind(this);
        setTitleWithBack("药膳");
        initViews();
        initListeners();
        initPopup();
    }

    PopupWindow screenPopup;
    ScreenAdapter screenAdapter;
    private RecyclerView popRecycler;

    /**
     * Built once and reused for all three header rows; only the adapter's items change per tap.
     */
    private void initPopup() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.popuwindos_screen, null);
        screenPopup = new PopupWindow(inflate,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        confirmButton = inflate.findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(this);
        popRecycler = inflate.findViewById(R.id.rv_pop);
        screenAdapter = new ScreenAdapter();
        screenAdapter.setListener(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 0 is a title row spanning the whole width
                return screenAdapter.getItemViewType(position) == 0 ? 3 : 1;
            }
        });
        popRecycler.setLayoutManager(gridLayoutManager);
        popRecycler.setAdapter(screenAdapter);
    }

    @Override
    public void onItemCheck(String value,String groupTitle, boolean isChecked) {
        if (isChecked) {
            selectedTags.add(value);
        } else {
            selectedTags.remove(value);
        }
    }
    Set<String> selectedTags = new HashSet<>();

    private void initListeners() {
        ll_xingzhuang.setOnClickListener(this);
        ll_yaoxiao.setOnClickListener(this);
        ll_zuofa.setOnClickListener(this);
    }

    SearchCheckBean.DataBean searchData;

    /**
     * dishes is created before the refresh callbacks and adapter use it, and the filter options
     * are requested last, so the header rows do nothing until showSearchCheck fills searchData.
     */
    private void initViews() {
        dishes = new ArrayList<>();
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing dishes and re-setting the adapter before reloading page 1 keeps old
                // rows from staying visible or having the new page appended after them.
                dishes.clear();
                dishesAdapter.setItems(dishes);
                page = 1;
                loadData();
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances page before loading so the request asks for the following page.
                page ++;
                loadData();
            }
        });
        refresh_layout.autoRefresh();
        refresh_layout.setEnableLoadMore(false);
        dishesAdapter = new DrugFoodsAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setAdapter(dishesAdapter);
        rv_list.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public DecorationStyle getDecoration(int position) {
                DecorationStyle decorationStyle = new DecorationStyle();
                // Every row gets the same 4-unit divider in color_f2f2f2; position is not
                // consulted.
                decorationStyle.size = 4;
                decorationStyle.color = getResources().getColor(R.color.color_f2f2f2);
                return decorationStyle;
            }
        });

        ((DrugSearchPresenter)mPresenter).loadSearchCheck();
    }

    private void loadData() {
        params = new HashMap();
        params.put("page",page);
        if (!TextUtils.isEmpty(filterValue) && !TextUtils.isEmpty(confirmedKey))
            params.put(confirmedKey,filterValue);

        ((DrugSearchPresenter)mPresenter).loadDrugFoodList(params);
    }

    @Override
    public void showSearchDrugFoods(List<DrugFoodListBean.DataBean.ListBean> listBeans) {
        // Appends rather than replaces, so loaded pages accumulate until onRefresh or confirm
        // clears dishes.
        dishes.addAll(listBeans);
        dishesAdapter.setItems(dishes);
    }

    @Override
    public void showSearchCheck(SearchCheckBean.DataBean data) {
        this.searchData = data;
    }

    /**
     * Every loading-dialog dismissal also calls h and g on refresh_layout before the base behavior
     * runs.
     */
    @Override
    protected void dismissLoadingDialog() {
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        super.dismissLoadingDialog();
    }

    @Override
    public void onClick(View view) {
        List<ScreenBean.DataBean> temps;
        switch (view.getId()){
            case R.id.ll_xingzhuang:
                // Ignored until showSearchCheck has stored options; each string is wrapped in a
                // ScreenBean.DataBean with only its value set, and the popup opens below ll_pop.
                // The other two header cases repeat this with their own key and list.
                if (searchData!=null) {
                    filterKey = "xingzhuang";
                    temps = new ArrayList<>();
                    for (int k = 0; k < searchData.getXingzhuang().size(); k++) {
                        ScreenBean.DataBean temp = new ScreenBean.DataBean();
                        temp.setValue(searchData.getXingzhuang().get(k));
                        temps.add(temp);
                    }
                    screenAdapter.setItems(temps);
                    screenPopup.showAsDropDown(ll_pop);
                }
                break;
            case R.id.ll_yaoxiao:
                if (searchData!=null) {
                    filterKey = "yaoxiao";
                    temps = new ArrayList<>();
                    for (int k = 0; k < searchData.getYaoxiao().size(); k++) {
                        ScreenBean.DataBean temp = new ScreenBean.DataBean();
                        temp.setValue(searchData.getYaoxiao().get(k));
                        temps.add(temp);
                    }
                    screenAdapter.setItems(temps);
                    screenPopup.showAsDropDown(ll_pop);
                }
                break;
            case R.id.ll_zuofa:
                if (searchData!=null) {
                    filterKey = "zuofa";
                    temps = new ArrayList<>();
                    for (int k = 0; k < searchData.getZuofa().size(); k++) {
                        ScreenBean.DataBean temp = new ScreenBean.DataBean();
                        temp.setValue(searchData.getZuofa().get(k));
                        temps.add(temp);
                    }
                    screenAdapter.setItems(temps);
                    screenPopup.showAsDropDown(ll_pop);
                }
                break;
            case R.id.tv_confirm:
                screenPopup.dismiss();
                dishes.clear();
                // Serializes the set as a JSON array and strips only the brackets, keeping quotes
                // and commas: tags a and b give ["a","b"] and then "a","b", in HashSet order; an
                // empty set gives [] and then an empty string, which makes loadData leave the
                // filter out.
                filterValue = new Gson().toJson(selectedTags).replaceAll("\\[|\\]","");
                confirmedKey = filterKey;
                refresh_layout.autoRefresh();
                // Cleared after filterValue is built, so the next selection starts with no keys.
                selectedTags.clear();
                break;
            default:
                break;
        }
    }
}
