/*
 * Binds the footprint activity's map and grid views from the layout and wires the create-footprint
 * button to createFoot. unbind clears those fields and the listener so the views stop holding the
 * activity.
 */
package lss.com.xiuzhen.ui.activity.foot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;

import lss.com.xiuzhen.R;

public class AddMemberFootActivity_ViewBinding implements Unbinder {
  private AddMemberFootActivity target;

  private View createFootView;

  @UiThread
  public AddMemberFootActivity_ViewBinding(final AddMemberFootActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.gr_view = Utils.findRequiredViewAsType(source, R.id.gr_view, "field 'gr_view'", GridView.class);
    view = Utils.findRequiredView(source, R.id.tv_creat_foot, "method 'createFoot'");
    createFootView = view;
    // The debouncing listener filters rapid repeat taps, so one tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.createFoot();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddMemberFootActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.gr_view = null;

    createFootView.setOnClickListener(null);
    createFootView = null;
  }
}
