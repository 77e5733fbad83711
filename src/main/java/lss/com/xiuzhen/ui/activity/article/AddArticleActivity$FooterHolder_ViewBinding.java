/*
 * Connects FooterHolder to its footer view. The constructor finds ll_add_other in the given view
 * and stores it on the holder; the lookup fails if the id is missing or has another type. unbind
 * clears that field and the stored target, so a second unbind throws IllegalStateException.
 */
package lss.com.xiuzhen.ui.activity.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lss.com.xiuzhen.R;

public class AddArticleActivity$FooterHolder_ViewBinding implements Unbinder {
  private AddArticleActivity.FooterHolder target;

  @UiThread
  public AddArticleActivity$FooterHolder_ViewBinding(AddArticleActivity.FooterHolder target,
      View source) {
    this.target = target;

    target.ll_add_other = Utils.findRequiredViewAsType(source, R.id.ll_add_other, "field 'll_add_other'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddArticleActivity.FooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_add_other = null;
  }
}
