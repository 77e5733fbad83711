/*
 * Binds the phone, two password, code and timer views of the password reset screen to the
 * activity's fields, and wires the back and submit buttons to onBack and sub through debouncing
 * listeners. unbind nulls every bound field and removes both listeners. The timer button's own
 * click listener is set by the activity, not here.
 */
package lss.com.xiuzhen.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.view.TimeButton;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View backView;

  private View subView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is of another
    // type, so the activity never sees a null bound field after binding.
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_pwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'et_pwd1'", EditText.class);
    target.et_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'et_pwd2'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tb_time = Utils.findRequiredViewAsType(source, R.id.tb_time, "field 'tb_time'", TimeButton.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    // Debouncing filters rapid repeat taps on the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'sub'");
    subView = view;
    // Same debouncing for submit, so one tap submits the code once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.sub();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Calling unbind twice throws rather than clearing already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_tel = null;
    target.et_pwd1 = null;
    target.et_pwd2 = null;
    target.et_code = null;
    target.tb_time = null;

    // Listeners are removed so the cached views no longer reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    subView.setOnClickListener(null);
    subView = null;
  }
}
