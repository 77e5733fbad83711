/*
 * Assigns GracefulFragment's refresh_layout and rv_graceful from the inflated view, and clears
 * them on unbind. Each lookup fails with an error naming the field if the id is absent or the view
 * has another type.
 */
package lss.com.xiuzhen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lss.com.xiuzhen.R;

public class GracefulFragment_ViewBinding implements Unbinder {
  private GracefulFragment target;

  @UiThread
  public GracefulFragment_ViewBinding(GracefulFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rv_graceful = Utils.findRequiredViewAsType(source, R.id.rv_graceful, "field 'rv_graceful'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GracefulFragment target = this.target;
    // target is cleared first, so any later unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rv_graceful = null;
  }
}
