/*
 * Binds TopUserActivity's refresh layout, list, podium and its three places by id and type, and
 * clears them on unbind; a second unbind throws.
 */
package lss.com.xiuzhen.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lss.com.xiuzhen.R;

/**
 * Keeps only the target, because no listeners are attached.
 */
public class TopUserActivity_ViewBinding implements Unbinder {
  private TopUserActivity target;

  @UiThread
  public TopUserActivity_ViewBinding(TopUserActivity target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    // The podium and its three places are bound as plain View, so any view type in the layout
    // fits; only refresh_layout and lv_list are checked against a type.
    target.ll_podium = Utils.findRequiredView(source, R.id.ll_podium, "field 'll_podium'");
    target.ll_first = Utils.findRequiredView(source, R.id.ll_first, "field 'll_first'");
    target.ll_second = Utils.findRequiredView(source, R.id.ll_second, "field 'll_second'");
    target.ll_third = Utils.findRequiredView(source, R.id.ll_third, "field 'll_third'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopUserActivity target = this.target;
    // A null target means unbind already ran. Throwing here keeps a second call from passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.lv_list = null;
    target.ll_podium = null;
    target.ll_first = null;
    target.ll_second = null;
    target.ll_third = null;
  }
}
