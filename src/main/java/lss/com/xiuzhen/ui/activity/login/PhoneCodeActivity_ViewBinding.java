/*
 * Binds a PhoneCodeActivity's phone and code inputs and its get-code button by id and type, and
 * clears them on unbind; a second unbind throws. LoginActivity and BindPhoneActivity have no
 * binding of their own, so ButterKnife uses this one for both.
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

public class PhoneCodeActivity_ViewBinding implements Unbinder {
  private PhoneCodeActivity target;

  @UiThread
  public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target, View source) {
    this.target = target;

    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tb_time = Utils.findRequiredViewAsType(source, R.id.tb_time, "field 'tb_time'", TimeButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_tel = null;
    target.et_code = null;
    target.tb_time = null;
  }
}
