/*
 * Another member's page: that member's avatar, points and counts, and a list of footprint or
 * picture rows; tapping a count (tv_foot_count, tv_shicao) shows that list. A refresh clears the
 * rows and asks OtherFootPresenter for page 1, a load-more for the next page; each reply refreshes
 * the header and appends its rows.
 */
package lss.com.xiuzhen.ui.activity.foot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.MemberFootAdapter;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.OtherFootAndPICBean;
import lss.com.xiuzhen.contract.OtherFootView;
import lss.com.xiuzhen.member.OtherFootPresenter;
import lss.com.xiuzhen.utils.ImageLoader;
import lss.com.xiuzhen.view.RoundImageView;

/**
 * OtherFootPresenter is built with this activity as its view and replies through showOtherFoot.
 * The foot flag, page and foots decide together what the next request asks for and what the list
 * shows.
 */
public class OtherFootActivity extends BaseActivity implements OtherFootView {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.lv_list)
    ListView lv_list;
    @BindView(R.id.riv_head)
    RoundImageView riv_head;
    @BindView(R.id.tv_points)
    TextView tv_points;
    @BindView(R.id.tv_foot_count)
    TextView tv_foot_count;
    @BindView(R.id.tv_shicao)
    TextView tv_shicao;
    MemberFootAdapter adapter;
    /**
     * Rows of one kind only (footprints or pictures, per foot) since the last refresh.
     */
    List<OtherFootAndPICBean.DataBean.ListBean> foots;
    /**
     * The member shown, from the Intent; memberId stays the one logged in.
     */
    String otherMemberId;
    /**
     * Page of the next request: reset to 1 on refresh and raised before each load-more.
     */
    int page = 1;
    /**
     * Footprints are shown, else pictures.
     */
    boolean foot = true;

    @Override
    protected BasePresenter createPresenter() {
        return new OtherFootPresenter(this);
    }

    public static void start(Context context, String memberId) {
        Intent starter = new Intent(context, OtherFootActivity.class);
        starter.putExtra("memberId", memberId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_foot);
        ButterKnife.bind(this);
        setTitleWithBack("TA的足迹");
        otherMemberId = getIntent().getStringExtra("memberId");
        foots = new ArrayList<>();
        adapter = new MemberFootAdapter(this);
        lv_list.setAdapter(adapter);
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                foots.clear();
                // Handing the adapter the emptied list at once removes the old kind's rows before
                // the new reply arrives.
                adapter.setItems(foots);
                page = 1;
                ((OtherFootPresenter) mPresenter).loadFootAndPictures(page, otherMemberId, foot);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A load-more keeps the current kind; switching kinds always goes through a
                // refresh back to page 1.
                page++;
                ((OtherFootPresenter) mPresenter).loadFootAndPictures(page, otherMemberId, foot);
            }
        });
        refresh_layout.autoRefresh();
    }

    /**
     * The two counts (android:onClick in activity_other_foot).
     */
    public void onClick(View view) {
        // Any view other than tv_foot_count selects pictures.
        foot = view.getId() == R.id.tv_foot_count;
        // The selected count is drawn in theme_color and the other in tab_font_normal.
        tv_foot_count.setTextColor(getResources().getColor(foot ? R.color.theme_color : R.color.tab_font_normal));
        tv_shicao.setTextColor(getResources().getColor(foot ? R.color.tab_font_normal : R.color.theme_color));
        // Runs the refresh listener, which clears the rows and asks for page 1 of the newly chosen
        // kind.
        refresh_layout.autoRefresh();
    }

    @Override
    public void showOtherFoot(OtherFootAndPICBean.DataBean data) {
        ImageLoader.loadImage(this, data.getImage_head(), riv_head);
        // For example, 120 points shows as 积分:120分.
        tv_points.setText("积分:" + data.getPoints() + "分");
        tv_shicao.setText("识草 " + data.getPicture_upload());
        tv_foot_count.setText("足迹 " + data.getFoot_count());
        // Every reply rewrites the header, even on load-more, while its rows are appended after
        // those already shown.
        foots.addAll(data.getList());
        adapter.setItems(foots);
    }
}
