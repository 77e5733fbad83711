/*
 * Connects DrugListActivity to its layout: the constructor assigns the activity's six annotated
 * view fields, one per layout ID, and unbind sets them back to null.
 */
package lss.com.xiuzhen.ui.activity.drug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lss.com.xiuzhen.R;

public class DrugListActivity_ViewBinding implements Unbinder {
  private DrugListActivity target;

  @UiThread
  public DrugListActivity_ViewBinding(DrugListActivity target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.ll_xingwei = Utils.findRequiredViewAsType(source, R.id.ll_xingwei, "field 'll_xingwei'", LinearLayout.class);
    target.ll_pop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'll_pop'", LinearLayout.class);
    target.ll_gongxiao = Utils.findRequiredViewAsType(source, R.id.ll_gongxiao, "field 'll_gongxiao'", LinearLayout.class);
    target.ll_yaoxiao = Utils.findRequiredViewAsType(source, R.id.ll_yaoxiao, "field 'll_yaoxiao'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugListActivity target = this.target;
    // A second unbind throws because target is nulled before the fields are cleared; the local
    // copy keeps the clearing below working after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refresh_layout = null;
    target.ll_xingwei = null;
    target.ll_pop = null;
    target.ll_gongxiao = null;
    target.ll_yaoxiao = null;
  }
}
