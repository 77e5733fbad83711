/*
 * Home screen built on a ListView: the header holds a banner and four entry tiles, and the rows
 * come from HomePresenter.loadHome through showHome. The header layout is inflated in onCreateView
 * and wired in init, so init needs onCreateView to have run first. showHome merges articles into
 * the food list, so one adapter shows both kinds of row. onClick opens a separate activity for
 * each tile.
 */
package lss.com.xiuzhen.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.HomeArticleAdapter;
import lss.com.xiuzhen.base.BaseFragment;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.HomeBean;
import lss.com.xiuzhen.contract.HomeView;
import lss.com.xiuzhen.presenter.HomePresenter;
import lss.com.xiuzhen.ui.activity.article.ArticleActivity;
import lss.com.xiuzhen.ui.activity.check.CheckListActivity;
import lss.com.xiuzhen.ui.activity.drug.DrugTypeActivity;
import lss.com.xiuzhen.ui.activity.medicinaldishes.MedicinalDishesListActivity;
import lss.com.xiuzhen.utils.GlideImageLoader;

public class HomeFragment extends BaseFragment implements View.OnClickListener,HomeView {
    private View rootView;
    private View headView;
    private Unbinder unbinder;
    @BindView(R.id.lv_main)
    ListView lv_main;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    /**
     * Lives in headView rather than in the bound layout, so bindHeadViews finds it by hand.
     */
    Banner banner;
    HomeArticleAdapter adapter;
    /**
     * All four header tiles use this fragment as their click listener.
     */
    LinearLayout dishesLayout,drugLayout,checkLayout,articleLayout;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void init() {
        // headView must already be inflated, because bindHeadViews looks its views up inside it.
        bindHeadViews();
        // The header is added before setAdapter, which older ListView versions require.
        lv_main.addHeaderView(headView);
        adapter=new HomeArticleAdapter(getContext());
        lv_main.setAdapter(adapter);
        // Pulling down asks the presenter to reload the whole home payload; this screen has no
        // paging.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((HomePresenter) mPresenter).loadHome();
            }
        });
        refresh_layout.autoRefresh();
        refresh_layout.setEnableLoadMore(false);
    }
    /**
     * The presenter receives this fragment when it is built, and mPresenter is cast to
     * HomePresenter in the refresh listener.
     */
    protected HomePresenter newPresenter(){
        return new HomePresenter(this);
    }
    private void bindHeadViews(){
       banner= headView.findViewById(R.id.banner);
       banner.setIndicatorGravity(BannerConfig.RIGHT);
        dishesLayout=headView.findViewById(R.id.ll_yaoshan);
        drugLayout=headView.findViewById(R.id.ll_caoyao);
        checkLayout=headView.findViewById(R.id.ll_jianding);
        articleLayout=headView.findViewById(R.id.ll_hauti);
        articleLayout.setOnClickListener(this);
        checkLayout.setOnClickListener(this);
        dishesLayout.setOnClickListener(this);
        drugLayout.setOnClickListener(this);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Inflated with no parent and kept only in this field until init attaches it to the list.
        headView=inflater.inflate(R.layout.headview_main,null);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void showHome(HomeBean.DataBean dataBean) {
        // Collects one image path per slide, in slide order, for the banner.
        List<String> images =new ArrayList<>();
        for (HomeBean.DataBean.SlideBean slide:dataBean.getSlide()){
            images.add(slide.getImage_path());
        }
        // Each article becomes a FoodBean with food set to false and is added after the foods in
        // the list returned by getFood(). Example: 3 foods and 2 articles give 5 rows, and the
        // last 2 carry the article ids as foodId.
        List<HomeBean.DataBean.FoodBean> foods=dataBean.getFood();
        for (HomeBean.DataBean.ArticleBean articleBean:dataBean.getArticle()){
            HomeBean.DataBean.FoodBean foodBean=new HomeBean.DataBean.FoodBean();
            foodBean.setFood(false);
            foodBean.setFoodId(articleBean.getArticleId());
            foodBean.setImage_path1(articleBean.getImage_path());
            foodBean.setContent(articleBean.getContent());
            foodBean.setTitle(articleBean.getTitle());
            foods.add(foodBean);
        }
        adapter.setFoods(foods);
        banner.setImages(images)
                .setImageLoader(new GlideImageLoader())
                .start();
        refresh_layout.finishRefresh();

    }

    @Override
    public void onClick(View view) {
        // Each tile id opens its matching screen, and any other id is ignored.
        switch (view.getId()){
            case R.id.ll_caoyao:
                DrugTypeActivity.start(getContext());
                break;
            case R.id.ll_hauti:
                ArticleActivity.launch(getContext());
                break;
            case R.id.ll_jianding:
                CheckListActivity.start(getContext());
                break;
            case R.id.ll_yaoshan:
                MedicinalDishesListActivity.start(getContext());
                break;
        }
    }
}
