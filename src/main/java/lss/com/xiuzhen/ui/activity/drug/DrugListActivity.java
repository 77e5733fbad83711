/*
 * Shows a paged list of herbs loaded through DrugListPresenter. The list can be narrowed by an
 * optional typeId and keyword from the launching Intent, and by filters picked in a drop-down
 * popup. initViews asks the presenter for the filter options, which arrive in showSearchResult;
 * until then the filter headers do nothing. Every load goes through loadDrugs, which
 * rebuilds the request map from page, typeId, keyword and the confirmed filter strings; results
 * come back through showDrugs and are appended to drugs. Ticking popup items fills xingSet or
 * otherSet until tv_confirm turns them into filter strings and reloads from page 1.
 */
package lss.com.xiuzhen.ui.activity.drug;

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
import lss.com.xiuzhen.adapter.DrugListAdapter;
import lss.com.xiuzhen.adapter.ScreenAdapter;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.DrugListBean;
import lss.com.xiuzhen.bean.ScreenBean;
import lss.com.xiuzhen.bean.SearchCheckBean;
import lss.com.xiuzhen.contract.DrugListView;
import lss.com.xiuzhen.presenter.drug.DrugListPresenter;
import lss.com.xiuzhen.view.UniversalItemDecoration;

public class DrugListActivity extends BaseActivity implements View.OnClickListener, DrugListAdapter.OnDrugClickListener, ScreenAdapter.OnItemCheckListener,DrugListView{
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private DrugListAdapter drugAdapter;
    /**
     * Accumulated rows of every page loaded since the last reset; showDrugs appends to it and
     * hands the whole list to the adapter each time.
     */
    List<DrugListBean.DataBean.ListBean> drugs;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;

    @BindView(R.id.ll_xingwei)
    LinearLayout ll_xingwei;
    /**
     * Null when the Intent had no typeId extra, as with startForResult; onDrugClick uses this and
     * keyword to choose between returning the item and opening its details.
     */
    private String typeId;
    PopupWindow popupWindow;
    private RecyclerView popRecycler;
    ScreenAdapter screenAdapter;
    @BindView(R.id.ll_pop)
    LinearLayout ll_pop;
    @BindView(R.id.ll_gongxiao)
    LinearLayout ll_gongxiao;
    @BindView(R.id.ll_yaoxiao)
    LinearLayout ll_yaoxiao;
    private String keyword;
    private TextView confirmView;
    private Intent intent;
    /**
     * Filter options from the presenter; null until showSearchResult runs, and the popup builders
     * in onClick read it directly.
     */
    SearchCheckBean.DataBean filterData;
    /**
     * Key of the open popup: "wei" for the 性/味 popup, "gongxiao" or "yaoxiao" for the others; it is
     * set when a popup opens, and copied to filterKey, under which filterValue is sent, on confirm.
     */
    String filterType;
    String filterKey;
    private Map params;
    /**
     * Comma-joined 性 choices from the last confirm, sent as "xing"; it and filterValue persist
     * through later refresh and load-more requests until the next confirm.
     */
    String xingFilter;
    String filterValue;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Extras are added only when non-empty, so an empty typeId or keyword reaches initViews as
     * null and is left out of every request.
     */
    public static void start(Context context, String typeId, String keyword){
        Intent intent = new Intent(context, DrugListActivity.class);
        if (!TextUtils.isEmpty(typeId)){
            intent.putExtra("typeId",typeId);

        }
        if (!TextUtils.isEmpty(keyword)){
            intent.putExtra("keyword",keyword);
        }
        context.startActivity(intent);

    }
    /**
     * Starts the list with no extras, so typeId is empty and tapping a herb hands it back through
     * onDrugClick.
     */
    public static void startForResult(BaseActivity context, int requestCode) {
        context.startActivityForResult(new Intent(context, DrugListActivity.class),requestCode);

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_druglist);
        ButterKnife.bind(this);
        initViews();
        bindClickListeners();
        initPopupWindow();
    }

    private void initPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popuwindos_screen, null);
        // Focusable popup, full width and as tall as its content, shown anchored under ll_pop.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        confirmView = view.findViewById(R.id.tv_confirm);
        confirmView.setOnClickListener(this);
        popRecycler = view.findViewById(R.id.rv_pop);
         screenAdapter = new ScreenAdapter();
        screenAdapter.setListener(this);
        // Three columns, so value cells taking one span each sit three to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // title rows (view type 0) span the whole row
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {@Override
        public int getSpanSize(int position) {
            return screenAdapter.getItemViewType(position) == 0 ? 3 : 1;
        }});
        popRecycler.setLayoutManager(gridLayoutManager);
        popRecycler.setAdapter(screenAdapter);
    }

    private void bindClickListeners() {
        ll_xingwei.setOnClickListener(this);
        ll_gongxiao.setOnClickListener(this);
        ll_yaoxiao.setOnClickListener(this);
    }

    protected DrugListPresenter newPresenter() {
        return  new DrugListPresenter(this);
    }


    private void initViews() {
        setTitleWithBack("草药列表");
        intent = getIntent();
        typeId = intent.getStringExtra("typeId");
        keyword = intent.getStringExtra("keyword");
        drugAdapter = new DrugListAdapter();
        drugAdapter.setOnDrugClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(drugAdapter);
        rv_list.addItemDecoration(new UniversalItemDecoration() {
            @Override
            public DecorationStyle getStyle(int position) {
                DecorationStyle style =new DecorationStyle();
                style.bottom=2;
                style.color=getResources().getColor(R.color.color_f2f2f2);
                return style;
            }
        });
        drugs = new ArrayList<>();
        // pull to refresh: reload from the first page
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                drugs.clear();
                // The emptied list is pushed to the adapter at once, so old rows vanish before the
                // first page returns.
                drugAdapter.setDrugs(drugs);
                page = 1;
                loadDrugs();
            }

        });

        // load more: fetch the next page
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadDrugs();
            }
        });
        refresh_layout.autoRefresh();
        ((DrugListPresenter)mPresenter).loadSearchCheck();
    }
    /**
     * Page number sent with each request; reset to 1 by pull-to-refresh and by confirm, and
     * incremented by load more.
     */
    private int page = 1;
    private void loadDrugs() {
        // A fresh map on every call, so keys from an earlier filter do not linger; each key is
        // added only when its value is non-empty.
        params = new HashMap<>();
        params.put("page",page);
        if (!TextUtils.isEmpty(xingFilter)){
            params.put("xing",xingFilter);
        }
        // Only filterKey is tested, so once any popup has been confirmed its key is sent even when
        // filterValue is empty.
        if (!TextUtils.isEmpty(filterKey)){
            params.put(filterKey,filterValue);
        }
        if (!TextUtils.isEmpty(typeId)){
            params.put("typeId",typeId);
        }
        if (!TextUtils.isEmpty(keyword)){
            params.put("keyword",keyword);
        }
        ((DrugListPresenter)mPresenter).loadDrugList(params);
    }

    @Override
    public void showDrugs(List<DrugListBean.DataBean.ListBean> drugs) {
        // Appends this page to the accumulated rows; the parameter shadows the field, so the size
        // check below looks only at the newly received page, and an empty page keeps earlier rows
        // and just shows a message.
        this.drugs.addAll(drugs);
        drugAdapter.setDrugs(this.drugs);
        if (drugs.size() == 0){
            showMessage("没有查询到更多信息");
        }
    }

    @Override
    public void setEnableLoadMore(boolean enable) {
        refresh_layout.setEnableLoadMore(enable);
    }

    @Override
    public void showSearchResult(SearchCheckBean.DataBean data) {
        // Kept for onClick, which builds popup items from it each time a header is tapped.
        filterData = data;
    }

    @Override
    protected void dismissLoadingDialog() {
        refresh_layout.finishLoadMore();
        refresh_layout.finishRefresh();
        super.dismissLoadingDialog();
    }

    @Override
    public void onClick(View view) {
        // The filter headers do nothing until showSearchResult has stored the options.
        if (filterData == null && view != confirmView){
            return;
        }
        switch (view.getId()){
            case R.id.ll_xingwei:
                // Both 性 and 味 are listed here, but only 味 choices are sent under filterType;
                // onItemCheck routes 性 choices to xingSet, which is sent as "xing".
                filterType = "wei";
                List<ScreenBean.DataBean> datas = new ArrayList<>();
                ScreenBean.DataBean xingTitle = new ScreenBean.DataBean();
                 xingTitle.setValue("性");
                 xingTitle.setTitle(true);
                 datas.add(xingTitle);
                for (int i = 0;i<filterData.getXing().size();i++){
                    // Value rows record their group with setBelongTo, 性 here and 味 in the loop
                    // below.
                    ScreenBean.DataBean data = new ScreenBean.DataBean();
                    data.setValue(filterData.getXing().get(i));
                    datas.add(data);
                    data.setBelongTo("性");
                }
                ScreenBean.DataBean weiTitle = new ScreenBean.DataBean();
                weiTitle.setValue("味");
                weiTitle.setTitle(true);
                datas.add(weiTitle);

                for (int i = 0;i<filterData.getWei().size();i++){
                    ScreenBean.DataBean data = new ScreenBean.DataBean();
                    data.setValue(filterData.getWei().get(i));
                    datas.add(data);
                    data.setBelongTo("味");
                }


                screenAdapter.setItems(datas);
                // One popup is reused; setItems replaces its rows with the options for the tapped
                // header.
                popupWindow.showAsDropDown(ll_pop);
                break;
            case R.id.ll_gongxiao:
                filterType = "gongxiao";
                List<ScreenBean.DataBean> gongxiaos = new ArrayList<>();
                for (int i = 0;i<filterData.getGongxiao().size();i++){
                    // No belongTo is set on these option items.
                    ScreenBean.DataBean gongxiao = new ScreenBean.DataBean();
                    gongxiao.setValue(filterData.getGongxiao().get(i));
                    gongxiaos.add(gongxiao);
                }
                screenAdapter.setItems(gongxiaos);
                popupWindow.showAsDropDown(ll_pop);
                break;
            case R.id.ll_yaoxiao:
                filterType = "yaoxiao";
                List<ScreenBean.DataBean> yaoxiaos = new ArrayList<>();
                for (String yaoxiao :filterData.getYaoxiao()) {
                    ScreenBean.DataBean yaoxiaoBean = new ScreenBean.DataBean();
                    yaoxiaoBean.setValue(yaoxiao);
                    yaoxiaos.add(yaoxiaoBean);
                }

                screenAdapter.setItems(yaoxiaos);
                popupWindow.showAsDropDown(ll_pop);
                break;
            case R.id.tv_confirm:
                popupWindow.dismiss();
                page = 1;
                // Rows are cleared before the request, so showDrugs starts a new list from page 1.
                drugs.clear();
                // Example: choices a and b give the Gson JSON ["a","b"], and stripping the
                // brackets leaves "a","b" with the quotes kept; an empty set gives [] and then an
                // empty string, so loadDrugs omits the key.
                xingFilter = new Gson().toJson(xingSet).replaceAll("\\[|\\]","");
                filterValue = new Gson().toJson(otherSet).replaceAll("\\[|\\]","");
                filterKey = filterType;
                loadDrugs();
                // Cleared only after loadDrugs has copied the strings into params, so the next
                // popup session starts with empty sets while xingFilter and filterValue keep this
                // confirm's values.
                otherSet.clear();
                xingSet.clear();
                break;
        }
    }

    /**
     * Pending popup selections between opening a popup and pressing confirm; being sets, they
     * ignore duplicate ticks.
     */
    Set<String> xingSet = new HashSet<>();
    Set<String> otherSet = new HashSet<>();
    @Override
    public void onItemCheck(String checkItem, String title,boolean selected) {
        if (TextUtils.equals("性",title)){
            if (selected){
                xingSet.add(checkItem);
            }else {
                xingSet.remove(checkItem);
            }

        }else {
            if (selected){
                otherSet.add(checkItem);
            }else {
                otherSet.remove(checkItem);
            }
        }


    }

    @Override
    public void onDrugClick(DrugListBean.DataBean.ListBean item) {
        // No typeId and no keyword means picker mode (startForResult): the item goes back in the
        // "bean" extra with result code 2 and the screen closes; otherwise its detail screen opens
        // by drugId.
        if (TextUtils.isEmpty(typeId) && TextUtils.isEmpty(keyword)){
           Intent data = new Intent();
            data.putExtra("bean",item);
            setResult(2,data);
            finish();

        }else {
            DrugInfoActivity.start(this,item.getDrugId());
        }

    }
}
