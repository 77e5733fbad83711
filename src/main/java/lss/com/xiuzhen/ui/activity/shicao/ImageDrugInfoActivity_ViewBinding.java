/*
 * Fills ImageDrugInfoActivity's seven view fields from the given root by id. Each lookup fails if
 * the view is missing or is not of the expected type, and the quoted field name appears in that
 * failure message. unbind sets every one of those fields back to null.
 */
package lss.com.xiuzhen.ui.activity.shicao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lss.com.xiuzhen.R;

public class ImageDrugInfoActivity_ViewBinding implements Unbinder {
  private ImageDrugInfoActivity target;

  /**
   * Each lookup is independent, so their order has no effect; adding a bound field means adding a
   * line both here and in unbind.
   */
  @UiThread
  public ImageDrugInfoActivity_ViewBinding(ImageDrugInfoActivity target, View source) {
    this.target = target;

    target.tv_drug_name = Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tv_drug_name'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_effect = Utils.findRequiredViewAsType(source, R.id.tv_effect, "field 'tv_effect'", TextView.class);
    target.tv_usage = Utils.findRequiredViewAsType(source, R.id.tv_usage, "field 'tv_usage'", TextView.class);
    target.tv_plant_area = Utils.findRequiredViewAsType(source, R.id.tv_plant_area, "field 'tv_plant_area'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_pinyin = Utils.findRequiredViewAsType(source, R.id.tv_pinyin, "field 'tv_pinyin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageDrugInfoActivity target = this.target;
    // target was cleared by the first call, so a repeated unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds references to any of these views.
    target.tv_drug_name = null;
    target.iv_image = null;
    target.tv_effect = null;
    target.tv_usage = null;
    target.tv_plant_area = null;
    target.rv_list = null;
    target.tv_pinyin = null;
  }
}
