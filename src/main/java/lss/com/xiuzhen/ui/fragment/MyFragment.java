/*
 * Shows the signed-in member's page, with two tabbed lists (picture uploads and footprints) that
 * MemberPresenter fills one page at a time inside a pull-to-refresh layout. Refresh and load-more
 * call loadData, which asks for the checked tab's page; the presenter answers through
 * showMemberFoot or showPictureUpload, which append that page and hand the whole list to the
 * adapter, and dismissLoading stops the refresh animations. A memberId read from preferences
 * decides whether data loads and whether a click acts or opens the login dialog. Login and logout
 * arrive as EventBus StateHolder events, and a row's "more" click stores the footId and imageUrl
 * that the popup's share and delete actions use.
 */
package lss.com.xiuzhen.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.adapter.MemberFootAdapter;
import lss.com.xiuzhen.adapter.PictureUploadAdapter;
import lss.com.xiuzhen.state.StateHolder;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BaseFragment;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.MemberFootBean;
import lss.com.xiuzhen.bean.PictureUploadBean;
import lss.com.xiuzhen.contract.FootView;
import lss.com.xiuzhen.member.MemberPresenter;
import lss.com.xiuzhen.ui.activity.LoginActivity;
import lss.com.xiuzhen.ui.activity.MoreActivity;
import lss.com.xiuzhen.ui.activity.foot.AddMemberFootActivity;
import lss.com.xiuzhen.ui.activity.user.MessageActivity;
import lss.com.xiuzhen.ui.activity.user.PersonalCenterActivity;
import lss.com.xiuzhen.utils.ImageUtils;
import lss.com.xiuzhen.utils.PrefUtils;
import lss.com.xiuzhen.utils.ShareUtils;
import lss.com.xiuzhen.view.RoundImageView;

/**
 * Acts as the click target for its own header views and popup items, receives row callbacks from
 * both adapters, and is the FootView that MemberPresenter reports results to.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener, MemberFootAdapter.OnFootClickListener, PictureUploadAdapter.OnMoreClickListener, FootView {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets the
     * bound view fields back to null.
     */
    private Unbinder unbinder;
    @BindView(R.id.iv_msg)
    ImageView iv_msg;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.tv_to_login)
    TextView tv_to_login;
    @BindView(R.id.refresh_layout)
    RefreshLayout refresh_layout;
    @BindView(R.id.lv_list)
    ListView lv_list;
    @BindView(R.id.lv_list1)
    ListView lv_list1;
    @BindView(R.id.tv_points)
    TextView tv_points;
    @BindView(R.id.riv_head)
    RoundImageView riv_head;
    @BindView(R.id.tv_foot_count)
    TextView tv_foot_count;
    @BindView(R.id.tv_shicao)
    TextView tv_shicao;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.v_shicao)
    View v_shicao;
    @BindView(R.id.v_zuji)
    View v_zuji;
    @BindView(R.id.tv_add_foot)
    TextView tv_add_foot;
    @BindView(R.id.rb_shicao)
    RadioButton rb_shicao;
    @BindView(R.id.rb_zuji)
    RadioButton rb_zuji;
    /**
     * Each adapter gets its backing list whole through setItems whenever that list changes, so the
     * list here is what the adapter shows.
     */
    MemberFootAdapter memberFootAdapter;
    PictureUploadAdapter pictureUploadAdapter;
    /**
     * The fragment owns these lists and they grow page by page; only a refresh on the checked tab,
     * a login or a logout empties them.
     */
    List<MemberFootBean.DataBean.ListBean> memberFootList;
    List<PictureUploadBean.DataBean.ListBean> pictureUploadList;

    PopupWindow popupWindow;
    TextView shareText, deleteText;

    /**
     * An empty or null value means no one is signed in; onClick and the login event read it again
     * from preferences, and logout sets it to null.
     */
    private String memberId;
    AlertDialog loginDialog;
    private View popupView, rootView;

    /**
     * pageNumber starts at 1 and is reset to 1 on pull-to-refresh. listType is the type that both
     * lists are asked for, 2; another member's page (OtherFootPresenter) asks for type 1.
     */
    int pageNumber = 1, listType = 2;

    /**
     * Set by the row callbacks just before the popup opens, and read by the popup's share and
     * delete clicks.
     */
    String imageUrl, footId;

    @Override
    protected BasePresenter createPresenter() {
        // Goes through the protected buildPresenter, so a subclass can supply a different
        // MemberPresenter while the casts below still hold.
        return buildPresenter();
    }

    protected MemberPresenter buildPresenter() {
        return new MemberPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my, null);
        // Inflated here because initPopupWindow, called from init, wraps this view and looks up
        // its share and delete items.
        popupView = inflater.inflate(R.layout.pop_window_food, null);
        unbinder = ButterKnife.bind(this, rootView);
        // EventBus throws when the same subscriber registers twice, so the check lets the view be
        // created again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Built once per view, so onClick can show it without rebuilding it.
        initLoginDialog(inflater);
        return rootView;
    }

    @Override
    protected void init() {
        // Read once here; a login later is picked up through onUserLoginEvent and onClick.
        memberId = PrefUtils.getString(getContext(), "memberId");
        memberFootList = new ArrayList<>();
        pictureUploadList = new ArrayList<>();
        // On pull-down, only the checked tab's list is emptied and its adapter cleared before page
        // 1 is requested again.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (rb_shicao.isChecked()) {
                    // Only the list of the checked tab is cleared; switching tabs refreshes the
                    // other one from its first page.
                    pictureUploadList.clear();
                    pictureUploadAdapter.setItems(pictureUploadList);
                }
                if (rb_zuji.isChecked()) {
                    memberFootList.clear();
                    memberFootAdapter.setItems(memberFootList);
                }
                pageNumber = 1;
                // With no member signed in there is nothing to request, so the spinner is stopped
                // at once.
                if (TextUtils.isEmpty(memberId)) {
                    // 没有登录
                    refreshLayout.finishRefresh();
                } else {
                    // 登录了
                    loadData();
                }
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Each load-more asks for the next page of the checked tab; after page 1, the
                // first load-more asks for page 2 and its rows are appended.
                pageNumber++;
                loadData();
            }
        });
        refresh_layout.setEnableLoadMore(true);
        memberFootAdapter = new MemberFootAdapter(getContext());
        pictureUploadAdapter = new PictureUploadAdapter(getContext());
        memberFootAdapter.setOnFootClickListener(this);
        pictureUploadAdapter.setMoreClickListener(this);
        // lv_list holds picture uploads and lv_list1 holds footprints; the radio listener shows
        // one and hides the other.
        lv_list.setAdapter(pictureUploadAdapter);
        lv_list1.setAdapter(memberFootAdapter);
        bindListeners();
        initPopupWindow();
        // Only when signed in: autoRefresh runs onRefresh and so loadData for the checked tab, and
        // the direct call also requests page 1 of footprints.
        if (!TextUtils.isEmpty(memberId)) {
            refresh_layout.autoRefresh();
            ((MemberPresenter) mPresenter).loadMemberFoot(memberId, listType, pageNumber, this);
        }
    }

    private void initPopupWindow() {
        // Full width and as tall as its content; the last argument makes the popup focusable.
        popupWindow = new PopupWindow(popupView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        shareText = popupView.findViewById(R.id.tv_share);
        shareText.setOnClickListener(this);
        deleteText = popupView.findViewById(R.id.tv_del);
        deleteText.setOnClickListener(this);
    }

    private void bindListeners() {
        tv_add_foot.setOnClickListener(this);
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Both tabs are first reset to the normal colour with their underline hidden, so
                // only the chosen tab is highlighted afterwards.
                tv_foot_count.setTextColor(getResources().getColor(R.color.tab_font_normal));
                tv_shicao.setTextColor(getResources().getColor(R.color.tab_font_normal));
                v_shicao.setVisibility(View.INVISIBLE);
                v_zuji.setVisibility(View.INVISIBLE);
                switch (id) {
                    case R.id.rb_shicao:
                        v_shicao.setVisibility(View.VISIBLE);
                        tv_shicao.setTextColor(getResources().getColor(R.color.theme_color));
                        tv_add_foot.setVisibility(View.GONE);
                        lv_list.setVisibility(View.VISIBLE);
                        lv_list1.setVisibility(View.GONE);
                        break;
                    case R.id.rb_zuji:
                        lv_list1.setVisibility(View.VISIBLE);
                        lv_list.setVisibility(View.GONE);
                        v_zuji.setVisibility(View.VISIBLE);
                        // The add-footprint button appears only on the footprints tab.
                        tv_add_foot.setVisibility(View.VISIBLE);
                        tv_foot_count.setTextColor(getResources().getColor(R.color.theme_color));
                        break;
                }
                // The two tabs share pageNumber, so the shown tab starts again from page 1.
                refresh_layout.autoRefresh();
            }
        });
        iv_msg.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        riv_head.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views go back to null here; unregistering after that stops events from reaching a
        // fragment whose views are gone.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Read again on every click so a login done elsewhere takes effect without recreating the
        // fragment.
        memberId = PrefUtils.getString(getContext(), "memberId");
        if (TextUtils.isEmpty(memberId)) {
            if (!loginDialog.isShowing()) {
                loginDialog.show();
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams params = loginDialog.getWindow().getAttributes();
                // Sizes the dialog after show() to 70% of the display width; for example, a 1080
                // px wide screen gives (int)(756.0) = 756 px.
                params.width = (int) (display.getWidth() * 0.7);
                loginDialog.getWindow().setAttributes(params);
            }
        } else {
            switch (view.getId()) {
                case R.id.riv_head:
                    if (!TextUtils.isEmpty(memberId)) {
                        PersonalCenterActivity.start(getActivity());
                    }
                    break;
                case R.id.tv_add_foot:
                    AddMemberFootActivity.start(getContext());
                    break;
                case R.id.iv_more:
                    MoreActivity.start(getActivity());
                    break;
                case R.id.iv_msg:
                    if (BaseActivity.isLogin(getActivity())) {
                        MessageActivity.start(getActivity());
                    }
                    break;
                // Deletes the footprint whose row last opened the popup; the presenter then calls
                // onFootDeleted.
                case R.id.tv_del:
                    ((MemberPresenter) mPresenter).deleteFoot(memberId, footId, this);
                    break;
                case R.id.tv_share:
                    // Builds the share link from the stored footId and the image path from the
                    // stored imageUrl, both set when the popup was opened.
                    ShareUtils.share(getContext(),
                            "http://203.0.113.10:9096/app/api.php/Detail/share/footId/" + footId,
                            "http://203.0.113.10:9096/app/" + imageUrl);
                    break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.d("onHiddenChanged" + hidden);
        // Each time the fragment is shown again, a signed-in member gets a fresh page 1; otherwise
        // the login prompt is shown.
        if (!hidden) {
            if (!TextUtils.isEmpty(memberId)) {
                refresh_layout.autoRefresh();
            } else {
                tv_to_login.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadData() {
        // The two checks are independent, but the radio group keeps one tab checked, so a single
        // list is requested.
        if (rb_shicao.isChecked()) {
            ((MemberPresenter) mPresenter).loadPictureUploads(memberId, listType, pageNumber, this);
        }
        if (rb_zuji.isChecked()) {
            ((MemberPresenter) mPresenter).loadMemberFoot(memberId, listType, pageNumber, this);
        }
    }

    @Override
    public void showMemberFoot(MemberFootBean.DataBean data) {
        tv_to_login.setVisibility(View.GONE);
        // Header values are rewritten on every page received, so a load-more also refreshes the
        // points, avatar and counts.
        tv_points.setText("积分:" + data.getPoints() + "分");
        ImageUtils.loadImage(getContext(), data.getImage_head(), riv_head);
        tv_foot_count.setText(data.getFoot_count());
        tv_shicao.setText(data.getPicture_upload());
        // Appends rather than replaces, so page 1 only starts clean because onRefresh or the login
        // event emptied the list first.
        memberFootList.addAll(data.getList());
        memberFootAdapter.setItems(memberFootList);
    }

    @Override
    public void showPictureUpload(PictureUploadBean.DataBean data) {
        tv_to_login.setVisibility(View.GONE);
        tv_points.setText("积分:" + data.getPoints() + "分");
        ImageUtils.loadImage(getContext(), data.getImage_head(), riv_head);
        tv_foot_count.setText(data.getFoot_count());
        tv_shicao.setText(data.getPicture_upload());
        // The same append rule as for footprints: a load-more adds rows after the ones already
        // shown.
        pictureUploadList.addAll(data.getList());
        pictureUploadAdapter.setItems(pictureUploadList);
    }

    @Override
    public void onFootDeleted() {
        // Reloads the checked tab from page 1 so the deleted row drops out, then closes the popup
        // that started the delete.
        refresh_layout.autoRefresh();
        popupWindow.dismiss();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // Ends both animations because this is called after either kind of load finishes.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void onClick(View view, String footId, String imageUrl) {
        // Opens the popup under the tapped row view, then records which item the share and delete
        // actions apply to.
        popupWindow.showAsDropDown(view);
        this.imageUrl = imageUrl;
        this.footId = footId;
    }

    @Subscribe
    public void onUserLoginEvent(StateHolder stateHolder) {
        // On login, both lists are emptied and page 1 of both tabs is requested directly, so the
        // hidden tab also has data when it is chosen.
        if (stateHolder.getEnabled()) {
            // 登录
            memberFootList.clear();
            pictureUploadList.clear();
            memberId = PrefUtils.getString(getContext(), "memberId");
            pageNumber = 1;
            ((MemberPresenter) mPresenter).loadMemberFoot(memberId, listType, pageNumber, this);
            ((MemberPresenter) mPresenter).loadPictureUploads(memberId, listType, pageNumber, this);
        } else {
            // 退出登录
            memberId = null;
            memberFootList.clear();
            pictureUploadList.clear();
            memberFootAdapter.setItems(memberFootList);
            pictureUploadAdapter.setItems(pictureUploadList);
        }
    }

    @Override
    public void onMoreClick(View view, String footId, String imageUrl) {
        popupWindow.showAsDropDown(view);
        this.imageUrl = imageUrl;
        this.footId = footId;
    }

    /**
     * Both buttons dismiss the dialog; the login button also opens LoginActivity.
     */
    private void initLoginDialog(LayoutInflater inflater) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = inflater.inflate(R.layout.dialog_login, null);
        builder.setView(view);
        view.findViewById(R.id.iv_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_login_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.dismiss();
                LoginActivity.launch(getActivity());
            }
        });
        loginDialog = builder.create();
    }

    @OnClick(R.id.iv_share)
    public void share() {
        ShareUtils.share(getContext(), "http://203.0.113.10:9096/app/api.php/Detail/xia", null);
    }

}
