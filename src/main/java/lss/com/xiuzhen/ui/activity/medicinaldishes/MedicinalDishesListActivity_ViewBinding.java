/*
 * Assigns MedicinalDishesListActivity's six view fields from a source view and clears them again
 * in unbind; no click handlers are bound here, since the activity registers its own listeners.
 */
package lss.com.xiuzhen.ui.activity.medicinaldishes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lss.com.xiuzhen.R;

public class MedicinalDishesListActivity_ViewBinding implements Unbinder {
  private MedicinalDishesListActivity target;

  @UiThread
  public MedicinalDishesListActivity_ViewBinding(MedicinalDishesListActivity target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.ll_yaoxiao = Utils.findRequiredViewAsType(source, R.id.ll_yaoxiao, "field 'll_yaoxiao'", LinearLayout.class);
    target.ll_zuofa = Utils.findRequiredViewAsType(source, R.id.ll_zuofa, "field 'll_zuofa'", LinearLayout.class);
    target.ll_xingzhuang = Utils.findRequiredViewAsType(source, R.id.ll_xingzhuang, "field 'll_xingzhuang'", LinearLayout.class);
    target.ll_pop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'll_pop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicinalDishesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refresh_layout = null;
    target.ll_yaoxiao = null;
    target.ll_zuofa = null;
    target.ll_xingzhuang = null;
    target.ll_pop = null;
  }
}
