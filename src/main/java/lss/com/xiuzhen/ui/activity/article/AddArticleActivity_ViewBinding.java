/*
 * Fills AddArticleActivity's lv_list from the given view, requiring a ListView under R.id.lv_list,
 * and clears it again on unbind. target is nulled on the first unbind, so calling it again throws
 * IllegalStateException.
 */
package lss.com.xiuzhen.ui.activity.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lss.com.xiuzhen.R;

public class AddArticleActivity_ViewBinding implements Unbinder {
  private AddArticleActivity target;

  @UiThread
  public AddArticleActivity_ViewBinding(AddArticleActivity target, View source) {
    this.target = target;

    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_list = null;
  }
}
