/*
 * Connects DrugTypeActivity to its layout: the constructor assigns rv_drug_type, iv_close and
 * et_key and makes a click on the close icon call clearET; unbind undoes both.
 */
package lss.com.xiuzhen.ui.activity.drug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lss.com.xiuzhen.R;

public class DrugTypeActivity_ViewBinding implements Unbinder {
  private DrugTypeActivity target;

  /**
   * Kept so that unbind can remove the close icon's click listener after the field on the activity
   * has been nulled.
   */
  private View iconCloseView;

  @UiThread
  public DrugTypeActivity_ViewBinding(final DrugTypeActivity target, View source) {
    this.target = target;

    target.rv_drug_type = Utils.findRequiredViewAsType(source, R.id.rv_drug_type, "field 'rv_drug_type'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'clearET'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    iconCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearET();
      }
    });
    target.et_key = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'et_key'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_drug_type = null;
    target.iv_close = null;
    target.et_key = null;

    // Removing the listener drops the reference its anonymous class holds to the target activity.
    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
  }
}
