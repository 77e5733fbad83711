/*
 * Lets the user pick some of their uploaded pictures and save them as a named footprint, over a
 * map that shows the device's position. onCreate binds the views, sets up the map's location layer
 * and the name dialog, then asks the presenter for the picture list. showCheckUploads fills a
 * one-row grid with the pictures. createFoot opens the dialog once a picture is checked, and
 * onConfirmClick sends the checked picture ids with the typed name. The activity is its own map
 * LocationSource: activate starts a high-accuracy location client whose fixes onLocationChanged
 * passes to the map, and deactivate, also called from onPause, stops and drops it.
 */
package lss.com.xiuzhen.ui.activity.foot;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.MapsInitializer;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.AddMemberFootAdapter;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BaseDialog;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.CheckUploadListBean;
import lss.com.xiuzhen.contract.CheckUploadView;
import lss.com.xiuzhen.member.PictureUploadPresenter;
import lss.com.xiuzhen.state.StateHolder;

import org.greenrobot.eventbus.EventBus;

public class AddMemberFootActivity extends BaseActivity implements AMapLocationListener, LocationSource, BaseDialog.BaseDialogClick, CheckUploadView {
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.gr_view)
    GridView gr_view;

    private AMap map;
    /**
     * Map callback stored by activate and cleared by deactivate; onLocationChanged forwards fixes
     * only while it is set.
     */
    private LocationSource.OnLocationChangedListener locationListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption clientOption;
    AddMemberFootAdapter adapter;
    BaseDialog dialog;
    /**
     * Copy of the last picture list, with indexes matching grid positions; stays null until
     * showCheckUploads gets a non-null list.
     */
    List<CheckUploadListBean.DataBean> dataBeans;

    @Override
    protected BasePresenter createPresenter() {
        // Later code casts mPresenter to PictureUploadPresenter, so an override of
        // createFootPresenter must still return that type.
        return createFootPresenter();
    }

    protected PictureUploadPresenter createFootPresenter(){
        return new PictureUploadPresenter(this);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, AddMemberFootActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_member_foot);
        ButterKnife.bind(this);
        setTitleWithBack("添加足迹");
        // The MapView gets each lifecycle call the activity receives, starting with the saved
        // state here, before getMap is used.
        mapView.onCreate(savedInstanceState);
        MapsInitializer.setNetworkEnable(true);
        initMapAndDialog();
        ((PictureUploadPresenter)mPresenter).loadCheckUploadList(memberId);
    }
    private void initMapAndDialog() {
        // The null check keeps the location style from being applied a second time if this method
        // runs again.
        if (map == null) {
            map = mapView.getMap();
            initLocationStyle();
        }
        dialog=new BaseDialog(this);
        dialog.setOnClick(this);
        dialog.setHint("足迹名称(必填)");
        dialog.setColor(getResources().getColor(R.color.theme_color));
    }
    private void initLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker));
        myLocationStyle.strokeColor(Color.BLACK);
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(1.0F);
        map.setMyLocationStyle(myLocationStyle);
        map.setLocationSource(this);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        // Enabling the location layer makes the map call activate on this LocationSource, which
        // starts the location client.
        map.setMyLocationEnabled(true);
    }
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops and destroys the location client while paused, and clears the map listener.
        deactivate();
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
    private static final String TAG = "AmapErr";
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are dropped while no map listener is registered; a non-zero error code is logged
        // rather than passed to the map.
        if (locationListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                locationListener.onLocationChanged(amapLocation);
            } else {
                Log.e(TAG, "定位失败," + amapLocation.getErrorCode()
                        + ": " + amapLocation.getErrorInfo());
            }
        }
    }
    @Override
    public void activate(LocationSource.OnLocationChangedListener source) {
        this.locationListener = source;
        // Only builds a client when none exists, so a second activate just swaps the listener.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            clientOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(clientOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Clearing the reference lets the next activate build a fresh client.
        locationClient = null;
    }

    @Override
    public void showCheckUploads(List<CheckUploadListBean.DataBean> list) {
       if(list!=null){
           // dataBeans keeps its own copy, while the adapter gets the list as passed.
           dataBeans = new ArrayList<>();
           dataBeans.addAll(list);
           adapter = new AddMemberFootAdapter(list);
           int size = list.size();
           DisplayMetrics dm = new DisplayMetrics();
           getWindowManager().getDefaultDisplay().getMetrics(dm);
           float density = dm.density;
           // Sizes the grid to 188 dp per picture so every item fits in one row with 180 dp
           // columns; e.g. 3 pictures at density 2.0 give a 1128 px grid with 360 px columns.
           int gridLength = (int) (size * 188 * density);
           int itemWidth = (int) (180 * density);
           LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridLength, LinearLayout.LayoutParams.WRAP_CONTENT);
           gr_view.setLayoutParams(params);
           gr_view.setColumnWidth(itemWidth);
           gr_view.setHorizontalSpacing(20);
           gr_view.setStretchMode(GridView.NO_STRETCH);
           gr_view.setAdapter(adapter);
       }
    }

    @Override
    public void onFootprintAdded() {
        // Tells event subscribers that a footprint was added before this screen closes.
        EventBus.getDefault().post(new StateHolder(true));
        finish();
    }

    @Override
    public void onConfirmClick(String etText) {
        if (TextUtils.isEmpty(etText)){
            showMessage("内容不能为空");
        }else {
            // Positions that were never checked read as false in the sparse array.
            SparseBooleanArray checkedItemPositions = gr_view.getCheckedItemPositions();
            List<String> list=new ArrayList<>();
            for (int i=0;i<dataBeans.size();i++){
                if (checkedItemPositions.get(i)){
                    String pictureId = dataBeans.get(i).getPictureId();
                    list.add(pictureId);
                }
            }
            // Strips the brackets from List.toString, so ids a and b become "a, b", joined by
            // comma and space.
            String pictureIds = list.toString().substring(1, list.toString().length() - 1);
            ((PictureUploadPresenter)mPresenter).addFootprint(memberId, pictureIds, etText);
        }
    }

    @OnClick(R.id.tv_creat_foot)public void createFoot() {
        // The name dialog only opens once at least one picture is checked; its confirm button
        // leads to onConfirmClick.
        if (gr_view.getCheckedItemCount()<1){
            showMessage("请选择图片");
        }else {
            dialog.show();
        }
    }
}
