/*
 * Assigns DistinguishPicActivity's iv_image and viewPager from views found under the root, failing
 * if either id is missing or has another type; unbind clears both fields.
 */
package lss.com.xiuzhen.ui.activity.shicao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lss.com.xiuzhen.R;

public class DistinguishPicActivity_ViewBinding implements Unbinder {
  private DistinguishPicActivity target;

  @UiThread
  public DistinguishPicActivity_ViewBinding(DistinguishPicActivity target, View source) {
    this.target = target;

    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistinguishPicActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws; each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.viewPager = null;
  }
}
