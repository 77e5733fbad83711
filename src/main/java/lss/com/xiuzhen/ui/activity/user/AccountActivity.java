/*
 * Shows and edits the user's bound phone number, WeChat id and QQ number. onCreate reads memberId
 * from preferences and asks MemberPresenter for the user info, which comes back through
 * showUserInfo. Clicking a row records which account kind is being edited in type and typeKey,
 * then opens one shared BaseDialog. The dialog's confirm sends a bind request, and the presenter's
 * onAction callback closes the dialog and reloads the info, so the labels refresh after each
 * change.
 */
package lss.com.xiuzhen.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.base.BaseActivity;
import lss.com.xiuzhen.base.BaseDialog;
import lss.com.xiuzhen.base.BasePresenter;
import lss.com.xiuzhen.bean.UserInfoBean;
import lss.com.xiuzhen.contract.ActionView;
import lss.com.xiuzhen.contract.UserInfoView;
import lss.com.xiuzhen.member.MemberPresenter;
import lss.com.xiuzhen.utils.PrefUtils;

public class AccountActivity extends BaseActivity implements View.OnClickListener, BaseDialog.BaseDialogClick, ActionView, UserInfoView {

    @BindView(R.id.tv_qq)
    TextView tv_qq;
    @BindView(R.id.tv_wechat)
    TextView tv_wechat;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    BaseDialog dialog;
    /**
     * type and typeKey are set together by onClick and read together by onConfirmClick; they keep
     * the last clicked row's values until another row is clicked.
     */
    private int type = 0;
    private String memberId;
    private String typeKey = "";

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected MemberPresenter newPresenter() {
        return new MemberPresenter();
    }

    public static void start(Context context) {
        Intent start = new Intent(context, AccountActivity.class);
        context.startActivity(start);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        setTitleWithBack("账号管理");
        dialog = new BaseDialog(this);
        dialog.setOnClick(this);
        // Must be read before loadUserInfo, which sends it.
        memberId = PrefUtils.getString(this, "memberId");
        loadUserInfo();
    }

    private void loadUserInfo() {
        ((MemberPresenter) mPresenter).loadUserInfo(memberId, this);
    }


    @Override
    public void onConfirmClick(String input) {
        // Empty input only shows a message, and nothing is sent.
        if (TextUtils.isEmpty(input)) {
            showMessage("内容不能为空~");
        } else {
            // The input is stored under the clicked row's key. Example: after the WeChat row,
            // confirming "abc" sends type 6, the memberId, and weixin = "abc".
            HashMap params = new HashMap();
            params.put("type", type);
            params.put("memberId", memberId);
            params.put(typeKey, input);
            ((MemberPresenter) mPresenter).bindAccount(params, this);
        }
    }

    @Override
    public void onClick(View view) {
        // Ids other than the three rows are ignored and leave the previous type and key in place.
        switch (view.getId()) {
            case R.id.ll_wechat: {
                showInputDialog("请在此输入微信号");
                type = 6;
                typeKey = "weixin";
                break;
            }
            case R.id.ll_qq: {
                showInputDialog("请在此输入QQ号");
                type = 7;
                typeKey = "qq";
                break;
            }
            case R.id.ll_phone: {
                showInputDialog("请在此输入手机号码");
                type = 5;
                typeKey = "tel";
                break;
            }
        }
    }

    private void showInputDialog(String hint) {
        dialog.setHint(hint);
        dialog.show();
    }

    @Override
    public void onAction() {
        // The presenter calls this on the ActionView passed to bindAccount. It closes the dialog
        // and reloads, so the labels show the newly bound value.
        dialog.dismiss();
        loadUserInfo();
    }

    @Override
    public void showUserInfo(UserInfoBean.DataBean info) {
        tv_qq.setText(info.getQq());
        tv_phone.setText(info.getTel());
        tv_wechat.setText(info.getWeixin());
    }

    @Override
    public void onUserInfoSaved() {

    }
}
