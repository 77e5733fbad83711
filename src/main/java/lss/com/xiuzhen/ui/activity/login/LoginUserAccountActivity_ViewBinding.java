/*
 * Binds the account login screen's two input fields and the forgot-password text to the activity,
 * and routes taps on five views to the activity's handlers. Each wired view is kept in its own
 * field so unbind can remove its listener. unbind nulls the bound fields and releases every
 * listener, and throws if called a second time.
 */
package lss.com.xiuzhen.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lss.com.xiuzhen.R;

public class LoginUserAccountActivity_ViewBinding implements Unbinder {
  private LoginUserAccountActivity target;

  private View forgetPwdView;

  private View loginView;

  private View backView;

  private View toLoginView;

  private View regView;

  @UiThread
  public LoginUserAccountActivity_ViewBinding(final LoginUserAccountActivity target, View source) {
    this.target = target;

    View view;
    target.et_account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'et_account'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // One view serves as both a bound field and a click target, so it is found once and then cast
    // with castView.
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd' and method 'toForgetPassword'");
    target.tv_forget_pwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
    forgetPwdView = view;
    // Debouncing listeners filter rapid repeat taps, so one tap opens one reset screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toForgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'toLogin'");
    loginView = view;
    // One tap sends one login request to the presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_loginback, "method 'onBack'");
    backView = view;
    // Back tap goes to the activity's onBack.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_login, "method 'toLoginActivity'");
    toLoginView = view;
    // This tap starts LoginActivity for a result, which onActivityResult checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toLoginActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg, "method 'toRegActivity'");
    regView = view;
    // Opens the registration screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toRegActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginUserAccountActivity target = this.target;
    // The target reference is cleared first, so a second unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_account = null;
    target.et_pwd = null;
    target.tv_forget_pwd = null;

    // Every listener is removed so the cached views stop holding the activity.
    forgetPwdView.setOnClickListener(null);
    forgetPwdView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
    toLoginView.setOnClickListener(null);
    toLoginView = null;
    regView.setOnClickListener(null);
    regView = null;
  }
}
