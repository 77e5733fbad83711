/*
 * Fills HeadViewHolder's fields from the inflated header view and clears them again on unbind. The
 * constructor looks each view up by id and casts it to the field's type. A view that is absent or
 * of another type makes the lookup fail, with the quoted field name in the message. unbind nulls
 * the stored target first, so a second call finds null and throws IllegalStateException.
 */
package lss.com.xiuzhen.ui.activity.drug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lss.com.xiuzhen.R;

public class DrugFoodInfoActivity$HeadViewHolder_ViewBinding implements Unbinder {
  private DrugFoodInfoActivity.HeadViewHolder target;

  @UiThread
  public DrugFoodInfoActivity$HeadViewHolder_ViewBinding(DrugFoodInfoActivity.HeadViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order, and the header layout must hold all seven ids; binding fails at
    // the first one that is missing.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tv_durg_name = Utils.findRequiredViewAsType(source, R.id.tv_durg_name, "field 'tv_durg_name'", TextView.class);
    target.tv_underline = Utils.findRequiredViewAsType(source, R.id.tv_underline, "field 'tv_underline'", TextView.class);
    target.tv_usage = Utils.findRequiredViewAsType(source, R.id.tv_usage, "field 'tv_usage'", TextView.class);
    target.tv_material = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tv_material'", TextView.class);
    target.tv_effect = Utils.findRequiredViewAsType(source, R.id.tv_effect, "field 'tv_effect'", TextView.class);
    target.ll_to_drug = Utils.findRequiredViewAsType(source, R.id.ll_to_drug, "field 'll_to_drug'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugFoodInfoActivity.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.tv_durg_name = null;
    target.tv_underline = null;
    target.tv_usage = null;
    target.tv_material = null;
    target.tv_effect = null;
    target.ll_to_drug = null;
  }
}
