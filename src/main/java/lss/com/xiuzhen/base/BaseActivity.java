/*
 * Base activity for MVP screens. onCreate registers the activity with BaseApplication, creates and
 * attaches the presenter from createPresenter(), makes the system bars translucent with a tinted
 * status bar, builds two toolbar popups and caches memberId from preferences; onDestroy detaches
 * the presenter and calls finishActivity. The toolbar helpers look up views by id in whatever
 * layout the subclass set, and each does nothing when its id is missing. Both popups share one
 * OnShareClickListener field, so the latest setShare or setReport call decides who gets their
 * clicks. It also serves as the IBaseView and the EasyPermissions callbacks.
 */
package lss.com.xiuzhen.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.ui.activity.LoginActivity;
import lss.com.xiuzhen.utils.PrefUtils;
import lss.com.xiuzhen.utils.StatusBarTinter;
import lss.com.xiuzhen.utils.ToastUtils;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements IBaseView, EasyPermissions.PermissionCallbacks {

    protected P mPresenter;
    private StatusBarTinter tintManager;
    protected BaseApplication application;
    private ProgressDialog progDialog;
    /**
     * Both popups are inflated without a parent in onCreate and shown under the toolbar's iv_more
     * by setShare or setReport.
     */
    PopupWindow popupWindow, pop_share_report;
    /**
     * Collection icon inside popupWindow, set in initMorePop and open to subclasses.
     */
    protected ImageView iv_collection;
    protected String memberId;
    public String getMemberId() {
        // Reread from preferences on every call, refreshing the cached field; onCreate calls it
        // once, so the field is set by the time super.onCreate returns.
        memberId = PrefUtils.getString(this, "memberId");
        return memberId;
    }

    protected abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseApplication.getInstance().addActivity(this);
        // A null presenter is allowed and is skipped here and in onDestroy.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        initWindow();
        initMorePop();
        initShareReportPop();
        getMemberId();
    }

    private void initShareReportPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share_report, null);
        // The third argument makes the popup focusable. Its share item sends true and its report
        // item sends false, the same false the other popup's collection item sends, so the
        // listener can tell report from collection only by whether setReport or setShare installed
        // it.
        pop_share_report = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,true);
        TextView tv_share = view.findViewById(R.id.tv_share);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShareOrCollectionClick(true);
                }
            }
        });
        LinearLayout ll_report = view.findViewById(R.id.ll_report);
        ll_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShareOrCollectionClick(false);
                }
            }
        });
    }

    private void initMorePop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share_collection, null);
        // The click bodies read listener at click time, so a listener stored later by setShare
        // still receives these clicks.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,true);
        TextView tv_share = view.findViewById(R.id.tv_share);
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShareOrCollectionClick(true);
                }
            }
        });
        LinearLayout ll_collection = view.findViewById(R.id.ll_collection);
        ll_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShareOrCollectionClick(false);
                }
            }
        });
        iv_collection = view.findViewById(R.id.iv_collection);
    }

    private void initWindow() {
        // Below KitKat neither bar flag is set and tintManager stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            tintManager = new StatusBarTinter(this);
            tintManager.setTintColor(getResources().getColor(R.color.base_action));
            tintManager.setTintEnabled(true);
        }
    }

    /**
     * Unlike setTitle below, this makes the back view visible and wires it to finish().
     */
    protected void setTitleWithBack(String title) {
        TextView tv_title = findViewById(R.id.tv_toolbar_title);
        if (tv_title != null) {
            tv_title.setText(title);
        }
        View backView = findViewById(R.id.tv_toolbar_back);
        if (backView != null) {
            backView.setVisibility(View.VISIBLE);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Null until setShare or setReport finds iv_more, so popup clicks before that are ignored;
     * each such call overwrites it.
     */
    OnShareClickListener listener;
    public interface OnShareClickListener {
        void onShareOrCollectionClick(boolean isShare);
    }

    /**
     * For String arguments this overload is chosen over Activity.setTitle(CharSequence). The back
     * view is made INVISIBLE rather than GONE, so it keeps its space in the toolbar.
     */
    protected void setTitle(String title) {
        TextView tv_title = findViewById(R.id.tv_toolbar_title);
        if (tv_title != null) {
            tv_title.setText(title);
        }
        TextView tv_toolbar_back = findViewById(R.id.tv_toolbar_back);
        if (tv_toolbar_back != null) {
            tv_toolbar_back.setVisibility(View.INVISIBLE);
        }
    }

    protected void setRightClick(View.OnClickListener onClickListener) {
        ImageView iv_more = findViewById(R.id.iv_more);
        // A null listener leaves the icon's visibility unchanged.
        if (iv_more != null && onClickListener != null) {
            iv_more.setVisibility(View.VISIBLE);
            iv_more.setOnClickListener(onClickListener);
        }
    }

    protected void setShare(OnShareClickListener listener) {
        ImageView iv_more = findViewById(R.id.iv_more);
        // When the layout has no iv_more, the listener is not stored either.
        if (iv_more != null) {
            iv_more.setVisibility(View.VISIBLE);
            iv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.showAsDropDown(view);
                }
            });
            this.listener = listener;
        }
    }

    protected void setReport(OnShareClickListener listener) {
        ImageView iv_more = findViewById(R.id.iv_more);
        if (iv_more != null) {
            iv_more.setVisibility(View.VISIBLE);
            iv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pop_share_report.showAsDropDown(view);
                }
            });
            this.listener = listener;
        }
    }

    /**
     * Unlike the icon overload, this shows the text even when the listener is null.
     */
    protected  void setRightClick(String content, View.OnClickListener rightListener) {
        TextView tv_toolbar_right = findViewById(R.id.tv_toolbar_right);
        if (tv_toolbar_right != null) {
            tv_toolbar_right.setText(content);
            tv_toolbar_right.setOnClickListener(rightListener);
            tv_toolbar_right.setVisibility(View.VISIBLE);
        }
    }

    protected void showLoadingDialog() {
        showLoadingDialog("正在加载");
    }

    protected void showLoadingDialog(String msg) {
        // The dialog is built once and reused by later calls, message included, so msg only takes
        // effect on the first call.
        if (progDialog == null) {
            progDialog = new ProgressDialog(this);
            progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progDialog.setIndeterminate(false);
            progDialog.setCancelable(true);
            progDialog.setMessage(msg == null ? "正在加载" : msg);
        }
        progDialog.show();
        // Set after show(), this replaces the setCancelable(true) above, leaving the dialog
        // non-cancelable while it is shown.
        progDialog.setCancelable(false);
    }

    protected void dismissLoadingDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
        // Looked up in the current content view on every call; screens without R.id.refresh_layout
        // skip this step.
        SmartRefreshLayout refresh_layout = findViewById(R.id.refresh_layout);
        if (refresh_layout != null) {
            refresh_layout.finishRefresh();
            refresh_layout.finishLoadMore();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progDialog != null) {
            progDialog.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        // Balances the addActivity call in onCreate; the presenter is detached first.
        BaseApplication.getInstance().finishActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected void showContentFragment(BaseFragment fragment, int layoutId) {
        if (fragment != null) {
            FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
            // layoutId is used only on the first add, with the class's simple name as the tag; an
            // already added fragment is just shown again.
            if (fragment.isAdded()) {
                tran.show(fragment);
            } else {
                tran.add(layoutId, fragment, fragment.getClass().getSimpleName());
            }
            // Every other visible fragment is hidden, so only the target stays visible. For
            // example, with A shown and B not yet added, one transaction adds B and hides A.
            // commitAllowingStateLoss lets this run even after the state has been saved.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments == null) {
                tran.commit();
            } else {
                for (Fragment f : fragments) {
                    if (f != fragment) {
                        if (!f.isHidden()) {
                            tran.hide(f);
                        }
                    }
                }
                tran.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(this, msg);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void setEnableLoadMore(boolean enableLoadMore) {
        SmartRefreshLayout refresh_layout = findViewById(R.id.refresh_layout);
        if (refresh_layout != null) {
            refresh_layout.setEnableLoadMore(enableLoadMore);
        }
    }

    /**
     * 检查权限
     */
    public static boolean checkPermission(BaseActivity activity, String[] permissions) {
        return EasyPermissions.hasPermissions(activity, permissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 把结果交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, BaseActivity.this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Any grant, for any request code, shows the same toast.
        ToastUtils.show(this, "用户授权成功");
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        StringBuffer names = new StringBuffer();
        for (String permissionName : list) {
            names.append(permissionName);
            names.append("\n");
        }
        // Drops the trailing newline. For android.permission.CAMERA and
        // android.permission.RECORD_AUDIO, names ends up as the two on separate lines with
        // nothing after the last.
        names.replace(names.length() - 1, names.length(), "");
        // 用户拒绝授权并已经勾选不再提醒选项时显示一个弹窗提示用户去设置中授权
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            ToastUtils.show(this, "已拒绝权限" + names + "并不再询问");
            new AppSettingsDialog.Builder(this)
                    .setTitle("提示")
                    .setRationale("此功能需要" + names + "权限，否则无法正常使用，是否打开设置")
                    .setPositiveButton("是")
                    .setNegativeButton("否")
                    .build()
                    .show();
        }
    }

    public static boolean isLogin(Context context) {
        // When no memberId is stored, this launches LoginActivity as a side effect and returns
        // false; otherwise it returns true.
        String memberId = PrefUtils.getString(context, "memberId");
        if (TextUtils.isEmpty(memberId)) {
            LoginActivity.launch(context);
        }
        return  !TextUtils.isEmpty(memberId);
    }
}
