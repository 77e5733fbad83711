/*
 * Connects a CheckInfoHeadAdapter.ViewHolder to the five views of one row, and releases them
 * again. Each id is resolved under source and cast to its field's class, with hl_view as a
 * HorizontalListView. unbind clears the holder and its fields once, and throws
 * IllegalStateException if called again.
 */
package lss.com.xiuzhen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.view.HorizontalListView;

public class CheckInfoHeadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckInfoHeadAdapter.ViewHolder target;

  @UiThread
  public CheckInfoHeadAdapter$ViewHolder_ViewBinding(CheckInfoHeadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another class fails here with the quoted field name, before any
    // later lookups run.
    target.iv_image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_drug_name = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_drug_name, "field 'tv_drug_name'", TextView.class);
    target.tv_num = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.hl_view = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.hl_view, "field 'hl_view'", HorizontalListView.class);
    target.ll_badge = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_badge, "field 'll_badge'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInfoHeadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_drug_name = null;
    target.tv_num = null;
    target.hl_view = null;
    target.ll_badge = null;
  }
}
