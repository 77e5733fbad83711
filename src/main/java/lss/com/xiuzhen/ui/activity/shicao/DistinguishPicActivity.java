/*
 * Shows the recognition result for a photo. The image path comes from the launching Intent and is
 * displayed, and the PicUploadPresenter is asked to upload it while LocationHelper starts sending
 * location updates. When the presenter calls showUploadResult, one pager page is built for each
 * matched drug, plus a final page for asking an expert; each page's button submits the picture
 * info. The presenter then calls onPictureSaved, whose value chooses between sharing the image
 * and opening CheckInfoActivity. The submit buttons read whatever location onLocationUpdated last
 * stored.
 */
package lss.com.xiuzhen.ui.activity.shicao;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.PhotoPagerAdapter;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BaseApplication;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.UploadPicBean;
import lss.com.xiuzhen.contract.UploadPicView;
import lss.com.xiuzhen.drug2.PicUploadPresenter;
import lss.com.xiuzhen.ui.activity.check.CheckInfoActivity;
import lss.com.xiuzhen.utils.ImageLoader;
import lss.com.xiuzhen.utils.LocationHelper;
import lss.com.xiuzhen.utils.ShareUtils;
import lss.com.xiuzhen.view.CircularImageView;

/**
 *  识别结果
 */
public class DistinguishPicActivity extends BaseActivity implements UploadPicView, LocationHelper.LocationCallback {

    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Local path from the "path" extra, reused as the thumbnail on every match page and as the
     * file that gets shared.
     */
    String imagePath;
    PhotoPagerAdapter adapter;
    /**
     * Pages that back the adapter; they are created empty in loadData and only appended to in
     * showUploadResult.
     */
    List<View> views;
    LocationHelper locationHelper;
    /**
     * Most recent location from LocationHelper; it stays null until the first update arrives.
     */
    AMapLocation location;
    /**
     * Id returned with the upload result; it is sent with every submit and passed on to
     * CheckInfoActivity.
     */
    Integer pictureId;
    @Override
    protected BasePresenter createPresenter() {
        // The casts of mPresenter to PicUploadPresenter in this class depend on this returning
        // that type.
        return newPresenter();
    }



    protected PicUploadPresenter newPresenter() {
            return new PicUploadPresenter(this);
    }

    /**
     * The path is stored under "path", the key that loadData reads back.
     */
    public static void start(Context context, String path) {
        Intent starter = new Intent(context, DistinguishPicActivity.class);
        starter.putExtra("path",path);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distinguish_pic);
        ButterKnife.bind(this);
        // The upload starts here, before location tracking, so it does not wait for a location
        // fix.
        loadData();

        locationHelper = LocationHelper.getInstance();
        locationHelper.startLocation(this);

    }

    /**
     * The empty list is attached to the adapter before the upload, so the result callback only
     * needs to add pages and notify.
     */
    private void loadData() {
        imagePath = getIntent().getStringExtra("path");
        ImageLoader.loadImage(this,imagePath,iv_image);
         views = new ArrayList<>();
         adapter = new PhotoPagerAdapter(views);
         viewPager.setAdapter(adapter);
         ((PicUploadPresenter)mPresenter).uploadPicture(memberId,imagePath);

    }

    /**
     * Builds the pages in order: with 2 matches, pages 0 and 1 are the drugs and page 2 is the
     * expert page; an empty list yields only the expert page.
     */
    @SuppressLint("ResourceType")
    @Override
    public void showUploadResult(UploadPicBean.DataBean resultBean) {
        pictureId = resultBean.getPictureId();
        for(int i=0;i<resultBean.getList().size();i++) {
            // Declared final so that both click listeners can capture this match's id and name.
            final UploadPicBean.DataBean.ListBean listBean = resultBean.getList().get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.view_distinguish,null);
            CircularImageView civ_image = view.findViewById(R.id.riv_image);
            civ_image.setBorderWidth(0);
            civ_image.setAdjustViewBounds(true);
            civ_image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Every match page shows the user's own photo, not a picture of the drug.
            ImageLoader.loadCircleImage(this,imagePath,civ_image);
            TextView tv_title = view.findViewById(R.id.tv_title);
            tv_title.setText(listBean.getDrug_name());
            TextView tv_not_all = view.findViewById(R.id.tv_not_all);
            tv_not_all.setVisibility(View.GONE);
            Button btn_share = view.findViewById(R.id.btn_share);
            // Submits type 1 with this match's drug id and name, together with the current
            // location; before the first location update it asks the user to wait.
            btn_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!located()) {
                        return;
                    }
                    ((PicUploadPresenter)mPresenter).submitPictureInfo(memberId,pictureId,1,
                            location.getCity(),location.getLongitude(),location.getLatitude(),listBean.getDrugId(),listBean.getDrug_name());
                }
            });

            civ_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //跳转到识别详情
                    ImageDrugInfoActivity.start(DistinguishPicActivity.this,listBean.getDrugId());
                }
            });
            views.add(view);
        }
        // Trailing page: a fixed image, no title or details, and a relabeled button.
        View view = LayoutInflater.from(this).inflate(R.layout.view_distinguish,null);
        CircularImageView civ_image = view.findViewById(R.id.riv_image);
        civ_image.setAdjustViewBounds(true);
        civ_image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        civ_image.setImageResource(R.drawable.bg_not_all);
        civ_image.setBorderWidth(0);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText("");
        TextView tv_not_all = view.findViewById(R.id.tv_not_all);
        tv_not_all.setVisibility(View.VISIBLE);
        LinearLayout ll_details = view.findViewById(R.id.ll_details);
        ll_details.setVisibility(View.GONE);
        Button btn_share = view.findViewById(R.id.btn_share);
        btn_share .setText("求高手鉴定");
        // Submits type 2 with null drug id and name, because this page refers to no match.
        btn_share .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!located()) {
                    return;
                }
                ((PicUploadPresenter)mPresenter).submitPictureInfo(memberId,pictureId,2,
                        location.getCity(),location.getLongitude(),location.getLatitude(),null,null);
            }
        });
        views.add(view);
        // Notified only once, after all pages are added; the pager then opens on the first page.
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
    }

    /**
     * A value of 2 opens CheckInfoActivity with the picture id as a string and closes this screen,
     * 1 shares the photo, and any other value is ignored.
     */
    @Override
    public void onPictureSaved(int status) {
        if (status==2) {
            CheckInfoActivity.start(this,pictureId+"");
            finish();
        } else if(status==1){
            ShareUtils.share(this,"download",imagePath);
        }

    }



    /**
     * Whether a location update has come for the submit buttons; until then the user is asked to
     * wait.
     */
    private boolean located() {
        if (location == null) {
            showMessage("未获取到位置，请稍后再试");
        }
        return location != null;
    }

    /**
     * Stored both here for the submit buttons and on the application instance.
     */
    @Override
    public void onLocationUpdated(AMapLocation amapLocation) {
        this.location = amapLocation;
        BaseApplication.getInstance().location = amapLocation;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the updates that onCreate started.
        locationHelper.stopLocation();
    }
}
