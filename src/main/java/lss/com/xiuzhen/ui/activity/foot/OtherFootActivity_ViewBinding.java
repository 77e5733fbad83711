/*
 * Binds OtherFootActivity's refresh layout, list and header views by id and type and clears them
 * on unbind; a second unbind throws.
 */
package lss.com.xiuzhen.ui.activity.foot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.view.RoundImageView;

/**
 * Built by ButterKnife.bind in onCreate from the activity's content view. It holds only the
 * target, which unbind uses once.
 */
public class OtherFootActivity_ViewBinding implements Unbinder {
  private OtherFootActivity target;

  @UiThread
  public OtherFootActivity_ViewBinding(OtherFootActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws, naming the field, if its id is missing from
    // activity_other_foot or the view is of another class.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    target.riv_head = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'riv_head'", RoundImageView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.tv_foot_count = Utils.findRequiredViewAsType(source, R.id.tv_foot_count, "field 'tv_foot_count'", TextView.class);
    target.tv_shicao = Utils.findRequiredViewAsType(source, R.id.tv_shicao, "field 'tv_shicao'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherFootActivity target = this.target;
    // target is null after the first unbind, so a second one throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the six fields drops the activity's hold on its views once the bindings are cleared.
    target.refresh_layout = null;
    target.lv_list = null;
    target.riv_head = null;
    target.tv_points = null;
    target.tv_foot_count = null;
    target.tv_shicao = null;
  }
}
