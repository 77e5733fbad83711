/*
 * Assigns RegAccountActivity's input fields from a source view and routes taps on iv_back and
 * tv_reg to onBack and onRegClick, undoing all of it in unbind.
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

public class RegAccountActivity_ViewBinding implements Unbinder {
  private RegAccountActivity target;

  /**
   * Held only so unbind can remove the click listeners set on iv_back and tv_reg.
   */
  private View backView;

  private View regView;

  @UiThread
  public RegAccountActivity_ViewBinding(final RegAccountActivity target, View source) {
    this.target = target;

    View view;
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tb_time = Utils.findRequiredViewAsType(source, R.id.tb_time, "field 'tb_time'", TimeButton.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg, "method 'onRegClick'");
    regView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_tel = null;
    target.et_pwd = null;
    target.et_code = null;
    target.tb_time = null;

    backView.setOnClickListener(null);
    backView = null;
    regView.setOnClickListener(null);
    regView = null;
  }
}
