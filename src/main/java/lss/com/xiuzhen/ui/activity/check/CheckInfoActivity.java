/*
 * One picture put to the experts: the picture and who asked, the herbs members have named for it
 * with who named each, and every answer. An answer is the text in et_comment, with the herb picked
 * through DrugListActivity (or by tapping a named herb) when there is one. After a submit
 * CheckPresenter calls onAnswerSubmitted, which clears the answer and loads the page again.
 */
package lss.com.xiuzhen.ui.activity.check;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.CheckInfoCommentAdapter;
import lss.com.xiuzhen.adapter.CheckInfoHeadAdapter;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BaseApplication;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.CheckInfoBean;
import lss.com.xiuzhen.bean.DrugListBean;
import lss.com.xiuzhen.contract.CheckInfoView;
import lss.com.xiuzhen.ui.activity.drug.DrugListActivity;
import lss.com.xiuzhen.utils.ImageLoader;
import presenter.check.CheckPresenter;

/**
 * CheckPresenter is built with this activity as its view and answers through showCheckInfo and
 * onAnswerSubmitted. The list's header views are built once in initListView and refilled on every
 * showCheckInfo.
 */
public class CheckInfoActivity extends BaseActivity implements CheckInfoView {

    /**
     * Request code for DrugListActivity, checked again in onActivityResult.
     */
    private static final int REQUEST_DRUG = 100;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.lv_list)
    ListView lv_list;
    @BindView(R.id.tv_drug)
    TextView tv_drug;
    @BindView(R.id.et_comment)
    EditText et_comment;
    /**
     * These live in the inflated header view rather than the activity layout, so they are found by
     * hand in initListView instead of by ButterKnife.
     */
    ImageView iv_image, riv_head;
    TextView tv_nickname, tv_area;
    /**
     * Holds one row per named herb, built by headAdapter.
     */
    LinearLayout ll_drugs;
    /**
     * Never attached to a list; it only builds the herb rows placed in ll_drugs.
     */
    CheckInfoHeadAdapter headAdapter;
    CheckInfoCommentAdapter commentAdapter;
    /**
     * From the launching intent; sent with every load and every answer.
     */
    String pictureId;
    /**
     * The herb the next answer names; null for an answer of text alone.
     */
    DrugListBean.DataBean.ListBean drug;

    @Override
    protected BasePresenter createPresenter() {
        return new CheckPresenter(this);
    }

    public static void start(Context context, String pictureId) {
        Intent intent = new Intent(context, CheckInfoActivity.class);
        intent.putExtra("pictureId", pictureId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_info);
        ButterKnife.bind(this);
        setTitleWithBack("鉴定详情");
        pictureId = getIntent().getStringExtra("pictureId");
        initListView();
        loadCheckInfo();
    }

    private void initListView() {
        // The page is loaded once on open and again only after an answer, so both pull gestures
        // are off.
        refresh_layout.setEnableLoadMore(false);
        refresh_layout.setEnableRefresh(false);
        View headView = LayoutInflater.from(this).inflate(R.layout.headview_check_info_image, null);
        iv_image = headView.findViewById(R.id.iv_image);
        riv_head = headView.findViewById(R.id.riv_head);
        tv_nickname = headView.findViewById(R.id.tv_nickname);
        tv_area = headView.findViewById(R.id.tv_area);
        ll_drugs = new LinearLayout(this);
        ll_drugs.setOrientation(LinearLayout.VERTICAL);
        lv_list.addHeaderView(headView);
        // Headers stack in the order added (picture and asker, herb rows, answers title), and they
        // are added before setAdapter, which older ListView versions require.
        lv_list.addHeaderView(ll_drugs);
        lv_list.addHeaderView(LayoutInflater.from(this).inflate(R.layout.layout_head_comment, null));
        headAdapter = new CheckInfoHeadAdapter(this);
        commentAdapter = new CheckInfoCommentAdapter(this);
        lv_list.setAdapter(commentAdapter);
    }

    private void loadCheckInfo() {
        // With no location fix yet, 0 is sent for both longitude and latitude.
        AMapLocation location = BaseApplication.getInstance().location;
        ((CheckPresenter) mPresenter).loadCheckInfo(getMemberId(), pictureId,
                location == null ? 0 : location.getLongitude(), location == null ? 0 : location.getLatitude());
    }

    @Override
    public void showCheckInfo(CheckInfoBean.DataBean bean) {
        ImageLoader.load(this, bean.getImage_path(), iv_image);
        ImageLoader.loadRound(this, bean.getImage_head(), riv_head);
        tv_nickname.setText(bean.getNickName());
        tv_area.setText(bean.getArea());
        headAdapter.setItems(bean.getCheckDrug());
        // Clearing first keeps a reload after an answer from doubling the herb rows.
        ll_drugs.removeAllViews();
        for (int i = 0; i < headAdapter.getCount(); i++) {
            // Taken from the same list headAdapter was given, by the same position, so each row's
            // tap names the herb that row shows.
            final CheckInfoBean.DataBean.CheckDrugBean checkDrug = bean.getCheckDrug().get(i);
            // A null convertView makes getView build a fresh row every time, so no row is shared
            // between positions.
            View row = headAdapter.getView(i, null, ll_drugs);
            // Tapping a named herb ("+1") makes the answer name it too.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDrug(checkDrug);
                }
            });
            ll_drugs.addView(row);
        }
        commentAdapter.setComments(bean.getComment());
    }

    @Override
    public void onAnswerSubmitted() {
        // Clearing the text and herb before reloading leaves the form empty for the next answer
        // while the new answer appears in the list.
        et_comment.setText("");
        setDrug(null);
        loadCheckInfo();
    }

    private void setDrug(DrugListBean.DataBean.ListBean drug) {
        this.drug = drug;
        // Passing null puts back the 选择草药 prompt.
        tv_drug.setText(drug == null ? "选择草药" : drug.getDrug_name());
    }

    @OnClick(R.id.tv_drug)
    public void chooseDrug() {
        DrugListActivity.startForResult(this, REQUEST_DRUG);
    }

    @OnClick(R.id.iv_fabu)
    public void fabu() {
        String result = et_comment.getText().toString().trim();
        // With no herb chosen the answer goes out through submitCheck with a first argument of 2.
        // With a herb it goes through submitCheckResult with 1, plus the herb's id and name.
        if (drug == null) {
            ((CheckPresenter) mPresenter).submitCheck(2, pictureId, getMemberId(), result);
        } else {
            ((CheckPresenter) mPresenter).submitCheckResult(1, pictureId, getMemberId(), result, drug.getDrugId(), drug.getDrug_name());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // DrugListActivity hands the tapped herb back with result code 2.
        if (requestCode == REQUEST_DRUG && resultCode == 2) {
            // Only a result code of 2 carries a herb; any other result leaves the current choice
            // unchanged.
            setDrug((DrugListBean.DataBean.ListBean) data.getSerializableExtra("bean"));
        }
    }
}
