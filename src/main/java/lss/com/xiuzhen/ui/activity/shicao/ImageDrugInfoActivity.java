/*
 * Shows the details of one recognized drug. start puts the drug id into the Intent, initView reads
 * it, asks DrugInfoPresenter to load the info and sets up the food list. The presenter answers
 * through showImageDrugInfo, which fills the text fields, the first image and the list.
 * DistinguishPicActivity opens this screen from a match page's image.
 */
package lss.com.xiuzhen.ui.activity.shicao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.DrugFoodsAdapter;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.ImageDrugInfoBean;
import lss.com.xiuzhen.contract.ImageDrugView;
import lss.com.xiuzhen.drug2.DrugInfoPresenter;
import lss.com.xiuzhen.utils.ImageLoader;
import lss.com.xiuzhen.view.UniversalItemDecoration;

public class ImageDrugInfoActivity extends BaseActivity implements ImageDrugView {
    @BindView(R.id.tv_drug_name)
    TextView tv_drug_name;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_effect)
    TextView tv_effect;
    @BindView(R.id.tv_pinyin)
    TextView tv_pinyin;
    @BindView(R.id.tv_usage)
    TextView tv_usage;
    @BindView(R.id.tv_plant_area)
    TextView tv_plant_area;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Starts empty, but getStringExtra replaces it with null when no "drugId" extra was sent.
     */
    String drugId = "";
    DrugFoodsAdapter foodsAdapter;

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }


    protected DrugInfoPresenter newPresenter() {
            return new DrugInfoPresenter(this);
    }

    public static void start(Context context, String drugId) {
        Intent starter = new Intent(context, ImageDrugInfoActivity.class);
        starter.putExtra("drugId",drugId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_druginfo);
        setTitleWithBack("识别详情");
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The load request goes out before the list is configured; its result only arrives through
        // showImageDrugInfo.
        drugId = getIntent().getStringExtra("drugId");
        ((DrugInfoPresenter)mPresenter).loadDrugInfo(drugId);
        foodsAdapter = new DrugFoodsAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(foodsAdapter);
        // Every position gets the same 2-unit divider in color_f2f2f2, and each call builds a new
        // style object.
        rv_list.addItemDecoration(new UniversalItemDecoration() {

            @Override
            public DecorationStyle getDecoration(int position) {
                DecorationStyle decorationStyle = new DecorationStyle();
                decorationStyle.spacing = 2;
                decorationStyle.color = getResources().getColor(R.color.color_f2f2f2);
                return decorationStyle;
            }


        });
    }

    /**
     * Fills the screen from the loaded data.
     */
    @Override
    public void showImageDrugInfo(ImageDrugInfoBean.DataBean dataBean) {
        tv_drug_name.setText(dataBean.getDrug_name());
        tv_pinyin.setText(dataBean.getPinyin());
        // Only the first image is shown; with a null or empty list, iv_image is left unchanged.
        if (dataBean.getImages() != null && dataBean.getImages().size() > 0) {
            ImageLoader.loadImage(this,dataBean.getImages().get(0).getImage_path(),iv_image);
        }
        tv_effect.setText(dataBean.getEffect());
        tv_usage.setText(dataBean.getUsage());
        tv_plant_area.setText(dataBean.getPlant_area());

        // The drug's food entries become the list contents through the adapter created in
        // initView.
        foodsAdapter.setItems(dataBean.getDrug_food());
    }
}
