/*
 * Wires UploadInfoActivity's refresh layout, list and comment input to views in the activity
 * layout, and routes clicks on iv_fabu to fabu(). unbind reverses both: it nulls the fields and
 * removes the click listener.
 */
package lss.com.xiuzhen.ui.activity.uploadInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lss.com.xiuzhen.R;

public class UploadInfoActivity_ViewBinding implements Unbinder {
  private UploadInfoActivity target;

  /**
   * Kept so unbind can remove the click listener from the send icon.
   */
  private View fabuView;

  @UiThread
  public UploadInfoActivity_ViewBinding(final UploadInfoActivity target, View source) {
    this.target = target;

    View view;
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_fabu, "method 'fabu'");
    fabuView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on the send
    // icon calls fabu once instead of submitting twice.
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
    UploadInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.lv_list = null;
    target.et_comment = null;

    // Detaches the listener so the view no longer reaches the activity through the anonymous
    // listener class.
    fabuView.setOnClickListener(null);
    fabuView = null;
  }
}
