/*
 * Generated by ButterKnife for MyFragment: the constructor looks up each annotated view in the
 * inflated layout by id, stores it in the matching fragment field, and attaches a click listener
 * to the iv_share view that calls share(). The unbind method does the reverse, setting the fields
 * to null and detaching the listener. It must run only once per binding.
 */
package lss.com.xiuzhen.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.view.RoundImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, so a second unbind finds it null and throws.
   */
  private MyFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View shareView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // The "Required" lookups fail when the id is missing from the layout, and the quoted text
    // names the field in that error; the "AsType" form also casts the view to the given class.
    target.iv_msg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
    target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
    target.tv_to_login = Utils.findRequiredViewAsType(source, R.id.tv_to_login, "field 'tv_to_login'", TextView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", RefreshLayout.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    target.lv_list1 = Utils.findRequiredViewAsType(source, R.id.lv_list1, "field 'lv_list1'", ListView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.riv_head = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'riv_head'", RoundImageView.class);
    target.tv_foot_count = Utils.findRequiredViewAsType(source, R.id.tv_foot_count, "field 'tv_foot_count'", TextView.class);
    target.tv_shicao = Utils.findRequiredViewAsType(source, R.id.tv_shicao, "field 'tv_shicao'", TextView.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    // The plain lookup returns a View with no cast, matching the View-typed field.
    target.v_shicao = Utils.findRequiredView(source, R.id.v_shicao, "field 'v_shicao'");
    target.v_zuji = Utils.findRequiredView(source, R.id.v_zuji, "field 'v_zuji'");
    target.tv_add_foot = Utils.findRequiredViewAsType(source, R.id.tv_add_foot, "field 'tv_add_foot'", TextView.class);
    target.rb_shicao = Utils.findRequiredViewAsType(source, R.id.rb_shicao, "field 'rb_shicao'", RadioButton.class);
    target.rb_zuji = Utils.findRequiredViewAsType(source, R.id.rb_zuji, "field 'rb_zuji'", RadioButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'share'");
    shareView = view;
    // A debouncing listener drops a click that comes before the previous one has been released, so
    // share() is not run several times by rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.iv_msg = null;
    target.iv_more = null;
    target.tv_to_login = null;
    target.refresh_layout = null;
    target.lv_list = null;
    target.lv_list1 = null;
    target.tv_points = null;
    target.riv_head = null;
    target.tv_foot_count = null;
    target.tv_shicao = null;
    target.radio_group = null;
    target.v_shicao = null;
    target.v_zuji = null;
    target.tv_add_foot = null;
    target.rb_shicao = null;
    target.rb_zuji = null;

    // Removing the listener stops the share view from keeping the fragment alive through the
    // anonymous listener.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
