/*
 * Binds BindPhoneActivity's phone and code inputs and its get-code button by id and type, and
 * clears them on unbind; a second unbind throws. The clicks are wired by android:onClick in the
 * layout.
 */
package lss.com.xiuzhen.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.view.TimeButton;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tb_time = Utils.findRequiredViewAsType(source, R.id.tb_time, "field 'tb_time'", TimeButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_tel = null;
    target.et_code = null;
    target.tb_time = null;
  }
}
