/*
 * Binds DrugInfoActivity's list, comment input and post button from the view that
 * ButterKnife.bind(this) passes in onCreate, and nulls them on unbind. Each view must exist with
 * the stated type or binding fails, naming the field. Calling unbind twice throws
 * IllegalStateException because the target is cleared first.
 */
package lss.com.xiuzhen.ui.activity.drug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lss.com.xiuzhen.R;

public class DrugInfoActivity_ViewBinding implements Unbinder {
  private DrugInfoActivity target;

  @UiThread
  public DrugInfoActivity_ViewBinding(DrugInfoActivity target, View source) {
    this.target = target;

    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.iv_fabu = Utils.findRequiredViewAsType(source, R.id.iv_fabu, "field 'iv_fabu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_list = null;
    target.et_comment = null;
    target.iv_fabu = null;
  }
}
