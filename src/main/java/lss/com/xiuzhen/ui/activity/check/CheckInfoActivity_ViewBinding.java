/*
 * Wires CheckInfoActivity's refresh layout, list, herb row and answer input to the views of
 * activity_check_info, and routes clicks on tv_drug to chooseDrug() and on iv_fabu to fabu().
 * unbind nulls the fields and removes both click listeners.
 */
package lss.com.xiuzhen.ui.activity.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lss.com.xiuzhen.R;

/**
 * Built by ButterKnife.bind in onCreate. Besides the four fields, it keeps the two clicked views
 * so unbind can detach their listeners.
 */
public class CheckInfoActivity_ViewBinding implements Unbinder {
  private CheckInfoActivity target;

  /**
   * Kept only so unbind can remove the tv_drug listener.
   */
  private View drugView;

  /**
   * Kept only so unbind can remove the iv_fabu listener.
   */
  private View fabuView;

  @UiThread
  public CheckInfoActivity_ViewBinding(final CheckInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view is of
    // another class.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    // One lookup serves both the tv_drug field and its click, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_drug, "field 'tv_drug' and method 'chooseDrug'");
    target.tv_drug = Utils.castView(view, R.id.tv_drug, "field 'tv_drug'", TextView.class);
    drugView = view;
    // DebouncingOnClickListener drops taps that arrive before clicks are enabled again on the main
    // thread, so a quick double tap opens the herb list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseDrug();
      }
    });
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_fabu, "method 'fabu'");
    fabuView = view;
    // The same debouncing keeps a double tap on iv_fabu from sending the answer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fabu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckInfoActivity target = this.target;
    // target is null after the first unbind, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.lv_list = null;
    target.tv_drug = null;
    target.et_comment = null;

    // Listeners are removed before the views are dropped, so the views no longer hold the activity
    // through them.
    drugView.setOnClickListener(null);
    drugView = null;
    fabuView.setOnClickListener(null);
    fabuView = null;
  }
}
