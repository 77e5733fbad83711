/*
 * Loads the member whose id is stored under "memberId" in preferences, shows that member's
 * profile, and lets the user edit sex, region, avatar, signature and nickname. Loading and saving
 * go through MemberPresenter. Edits are collected through a list dialog, a text dialog, the
 * picture selector and a city picker. Edited values sit in the fields nickname, sex, sign, area
 * and pictures until the title-bar save action sends them, and the values showUserInfo puts on
 * screen are never copied into those fields. Region data is parsed from province.json on a worker
 * thread that the Handler starts, and the city picker opens only after message 2 marks that data
 * ready.
 */
package lss.com.xiuzhen.ui.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BaseDialog;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.JsonBean;
import lss.com.xiuzhen.bean.UserInfoBean;
import lss.com.xiuzhen.contract.UserInfoView;
import lss.com.xiuzhen.member.MemberPresenter;
import lss.com.xiuzhen.state.StateHolder;
import lss.com.xiuzhen.utils.ImageLoader;
import lss.com.xiuzhen.utils.InputDialog;
import lss.com.xiuzhen.utils.JsonFileReader;
import lss.com.xiuzhen.utils.PrefUtils;
import lss.com.xiuzhen.view.RoundImageView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener, BaseDialog.BaseDialogClick,UserInfoView {
    @BindView(R.id.riv_head)
    RoundImageView riv_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    /**
     * One text-entry dialog is reused for the nickname and signature rows; editingNickname decides
     * which field the confirmed text goes to.
     */
    BaseDialog inputDialog;

    /**
     * Filled from preferences in onCreate and sent with both the load and the update request.
     */
    String memberId = "";
    /**
     * Stays null until the nickname dialog is confirmed, so an unedited nickname is sent as null.
     */
    String nickname;
    String sign = "";
    /**
     * Set only by the city picker, so it stays null until a region is chosen.
     */
    String area;
    /**
     * Result of the avatar picker; only the first entry is used, both for the preview and for the
     * upload.
     */
    List<LocalMedia> pictures;
    /**
     * Set when a text row is clicked and read in onConfirmClick to route the typed text.
     */
    boolean editingNickname = false;
    /**
     * 0 means the user has not chosen a sex and is sent as null; otherwise it holds 1 or 2, the
     * picked row's position plus one.
     */
    int sex = 0;
    protected MemberPresenter newPresenter() {
        return new MemberPresenter();
    }

    /**
     * mPresenter is cast to MemberPresenter throughout this class, so newPresenter must keep
     * returning a MemberPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PersonalCenterActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        // Views are bound before the load request and the dialogs that later write into them.
        ButterKnife.bind(this);
        setTitleWithBack("个人信息");
        memberId = PrefUtils.getString(this, "memberId");
        loadUserInfo();
        setRightClick("保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitInfo();
            }
        });
        inputDialog = new BaseDialog(this);
        inputDialog.setOnClick(this);
        // Message 1 starts the one-off background parse of the region data, handled by the Handler
        // below.
        handler.sendEmptyMessage(1);
    }

    /**
     * The avatar becomes a File only when a picture was picked and its path is non-empty;
     * otherwise it is sent as null, and sex 0 is sent as null too. Example: with only the
     * signature edited, the call carries memberId, null nickname, null sex, the new sign, null
     * area and a null avatar.
     */
    private void submitInfo() {
        String avatarPath="";
        if(pictures!=null&&pictures.size()>0) avatarPath=pictures.get(0).getPath();
        ((MemberPresenter) mPresenter).updateUserInfo(memberId, nickname, sex == 0 ? null : String.valueOf(sex), sign, area, TextUtils.isEmpty(avatarPath)?null:
                new File(avatarPath), this);
    }


    private void loadUserInfo() {
        ((MemberPresenter) mPresenter).loadUserInfo(memberId,this);
    }

    /**
     * Any sex value other than "1" is shown as "女", including an empty or missing one.
     */
    @Override
    public void showUserInfo(UserInfoBean.DataBean dataBean) {
        tv_nickname.setText(dataBean.getNickName());
        tv_sex.setText(TextUtils.equals("1", dataBean.getSex()) ? "男" : "女" );
        tv_area.setText(dataBean.getArea());
        tv_sign.setText(dataBean.getSign());
        ImageLoader.loadImage(this, dataBean.getImage_head(), riv_head);
    }

    /**
     * Runs once the update finishes: it passes a StateHolder built with true to the default
     * EventBus, closes the screen and then shows the success message.
     */
    @Override
    public void onUserInfoSaved() {
        EventBus.getDefault().post(new StateHolder(true));
        finish();
        showMessage("信息修改成功");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_sex:
                InputDialog dialog = new InputDialog(this);
                // Position 0 is "男" and position 1 is "女", so sex becomes 1 or 2, which matches
                // the "1" test in showUserInfo.
                dialog.setItems(new String[]{"男", "女"})
                        .setGravity(Gravity.LEFT)
                        .setTextColor(Color.parseColor("#000000"))
                        .setItemHeight(50)
                        .setTextSize(16)
                        .setDividerHeight(1)
                        .setAdapter(null)
                        .setDividerColor(Color.parseColor("#c1c1c1"))
                        .setCancelOutside(true)
                        .setOnItemClickListener(new InputDialog.OnOptionClickListener() {
                            @Override
                            public void onClick(String text, int position) {
                                showMessage("已选择" + text);
                                sex = position + 1;
                                tv_sex.setText(text);
                            }
                        }).setMaxHeight(300).show();
                break;
            case R.id.rl_address:
                // Clicks that arrive before message 2 has marked the region data ready are ignored
                // without feedback.
                if (cityDataReady) {
                    showCityPicker();
                }
                break;
            case R.id.rl_head:
                // Request code 188 must match the case in onActivityResult, or the picked image is
                // never read back.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .forResult(188);
                break;
            case R.id.rl_sign:
                // The flag can be set after show() because the text only comes back later, through
                // onConfirmClick.
                showInputDialog("请输入签名");
                editingNickname = false;
                break;
            case R.id.rl_nickname:
                showInputDialog("请输入昵称");
                editingNickname = true;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick leaves pictures and the shown avatar as
        // they were.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 188:
                        // A new pick replaces any earlier one; its first item is previewed now and
                        // uploaded later by submitInfo.
                        pictures = PictureSelector.obtainMultipleResult(data);
                        if (pictures != null) {
                            ImageLoader.loadImage(this, pictures.get(0).getPath(), riv_head);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * The confirmed text is stored as is, even when it is empty, in the nickname or the signature
     * depending on the row that opened the dialog.
     */
    @Override
    public void onConfirmClick(String message) {
        inputDialog.dismiss();
        if (editingNickname) {
            nickname = message;
            tv_nickname.setText(message);
        } else {
            sign = message;
            tv_sign.setText(message);
        }
    }

    /**
     * The title is used as the dialog's hint, and the same dialog instance serves both rows.
     */
    private void showInputDialog(String title) {
        inputDialog.setHint(title);
        inputDialog.show();
    }

    /**
     * Builds a three-column picker over the parallel lists provinces, cities and areas, so it must
     * only run after loadCityData has filled them.
     */
    private void showCityPicker() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // The indexes pick a province, a city within it and a district within that city,
                // and the names are joined with no separator. A city with no districts has the
                // single entry "", so the result is just the province name followed by the city
                // name.
                String addressName = provinces.get(options1).getPickerViewText()
                        + cities.get(options1).get(options2)
                        + areas.get(options1).get(options2).get(options3);
                area = addressName;
                tv_area.setText(area);
                showMessage(addressName);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(provinces, cities, areas);
        pvOptions.show();
    }

    /**
     * Started at most once, from handler message 1.
     */
    private Thread loadThread;
    private ArrayList<JsonBean> provinces = new ArrayList<>();//省
    /**
     * cities.get(i) holds the city names of provinces.get(i), and areas.get(i).get(c) holds the
     * districts of city c in that province.
     */
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();//市
    private ArrayList<ArrayList<ArrayList<String>>> areas = new ArrayList<>();
    /**
     * Set on the main thread by message 2 and read by the region row click.
     */
    private boolean cityDataReady = false;

    /**
     * Runs on the main thread and carries the region-loading steps: message 1 starts the worker,
     * message 2 marks the data ready, and message 3 reports a parse failure.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The null check keeps a repeated message 1 from starting a second parse.
                    if (loadThread == null) {
                        loadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadCityData();
                            }
                        });
                        loadThread.start();
                    }
                    break;
                case 2:
                    cityDataReady = true;
                    break;
                case 3:
                    showMessage("解析城市数据失败");
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread and flattens each parsed province into the city and district lists
     * the picker needs. If parsing fails, provinces is empty and the loop adds nothing, but
     * message 2 still follows message 3.
     */
    private void loadCityData() {
        // 解析数据
        JsonFileReader reader = new JsonFileReader();
        String jsonData = reader.readJson(this, "province.json");//读取 province.json 的数据
        provinces = parseCities(jsonData);
        for (int i = 0; i < provinces.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> area_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < provinces.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = provinces.get(i).getCityList().get(c).getName();//获得城市名字
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，添加""
                if (provinces.get(i).getCityList().get(c).getArea() == null || provinces.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(provinces.get(i).getCityList().get(c).getArea());
                }
                area_AreaList.add(city_AreaList);//添加该城市的所有地区列表
            }

            // Added in the same order as provinces, so index i stays aligned across all three
            // lists.
            cities.add(cityList);
            areas.add(area_AreaList);
        }

        // Sent through the handler so that cityDataReady is set on the main thread rather than on
        // this worker.
        handler.sendEmptyMessage(2);
    }

    /**
     * Parses the JSON array text and converts each element into a JsonBean with Gson. On any
     * exception it logs the error, sends message 3 and returns whatever was converted before the
     * failure, which may be an empty list.
     */
    public ArrayList<JsonBean> parseCities(String json) {
        ArrayList<JsonBean> provinceCities = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean provinceBean = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                provinceCities.add(provinceBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(3);
        }
        return provinceCities;
    }
}
