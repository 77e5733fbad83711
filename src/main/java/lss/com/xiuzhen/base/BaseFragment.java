/*
 * Base fragment acting as an IBaseView. onViewCreated creates and attaches the presenter, runs the
 * subclass's init() and then looks up a SmartRefreshLayout in the host activity; onDestroyView
 * detaches the presenter. Loading uses one lazily created ProgressDialog, and dismissLoading and
 * setEnableLoadMore also act on the refresh layout when one was found.
 */
package lss.com.xiuzhen.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.utils.ToastUtils;

public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements IBaseView {

    protected P mPresenter;
    private ProgressDialog progressDialog;

    SmartRefreshLayout refresh_layout;

    public void setTitle(View view, String title) {
        TextView tv_title = view.findViewById(R.id.tv_toolbar_title);
        if (tv_title != null) {
            // A null or empty title leaves the existing toolbar text untouched.
            if (!TextUtils.isEmpty(title)) {
                tv_title.setText(title);
            }
        }
    }

    protected void setRight(View view, int resId, View.OnClickListener onClickListener) {
        ImageView iv_more = view.findViewById(R.id.iv_more);
        if (iv_more != null) {
            iv_more.setVisibility(View.VISIBLE);
            // A resId of 0 keeps the current image and a null listener keeps the current click
            // handler; the icon is made visible either way.
            if (resId != 0) {
                iv_more.setImageResource(resId);
            }
            if (onClickListener != null) {
                iv_more.setOnClickListener(onClickListener);
            }
        }
    }

    protected abstract P createPresenter();
    protected abstract void init();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        init();
        // Found in the activity, not in the fragment's own view, and only after init(). If the
        // activity has no refresh_layout, the refresh calls below do nothing.
        refresh_layout = getActivity().findViewById(R.id.refresh_layout);
    }

    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        // Shown only when it is not already showing and the activity is not finishing; it is made
        // non-cancelable on every call, even when already visible.
        if (!progressDialog.isShowing() && !getActivity().isFinishing()) {
            progressDialog.show();
        }
        progressDialog.setCancelable(false);
    }

    public void showProgressDialog(String content) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        if (!progressDialog.isShowing() && !getActivity().isFinishing()) {
            progressDialog.show();
        }
        // Empty content keeps the dialog's current message. Unlike the no-argument form, this
        // leaves cancelability unchanged.
        if (!TextUtils.isEmpty(content)) {
            progressDialog.setMessage(content);
        }
    }

    public void dismissProgressDialog() {
        // A dialog without a window, or one whose activity is finishing, is left as it is.
        if (progressDialog != null && progressDialog.getWindow() != null) {
            if (progressDialog.isShowing() && !getActivity().isFinishing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    @Override
    public void showLoading() {
        showProgressDialog();
    }

    @Override
    public void dismissLoading() {
        dismissProgressDialog();
        if (refresh_layout != null) {
            refresh_layout.finishRefresh();
            refresh_layout.finishLoadMore();
        }
    }

    @Override
    public void setEnableLoadMore(boolean enableLoadMore) {
        if (refresh_layout != null) {
            refresh_layout.setEnableLoadMore(enableLoadMore);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
