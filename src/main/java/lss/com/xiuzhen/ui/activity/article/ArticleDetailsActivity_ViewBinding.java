/*
 * Wires ArticleDetailsActivity to its layout. The comment list, refresh layout and comment input
 * are found by id and stored on the activity, and iv_fabu gets a debouncing click listener that
 * calls fabu. unbind is meant to run once after the constructor: it nulls the three fields,
 * removes the click listener held in fabuView and clears target. A repeated call throws
 * IllegalStateException.
 */
package lss.com.xiuzhen.ui.activity.article;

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

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
  private ArticleDetailsActivity target;

  private View fabuView;

  @UiThread
  public ArticleDetailsActivity_ViewBinding(final ArticleDetailsActivity target, View source) {
    this.target = target;

    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    // A click-only view, kept in fabuView rather than on the activity so unbind can detach its
    // listener.
    View view = Utils.findRequiredView(source, R.id.iv_fabu, "method 'fabu'");
    fabuView = view;
    // target is declared final so this anonymous listener can capture it and call fabu on the
    // activity bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_list = null;
    target.refresh_layout = null;
    target.et_comment = null;

    fabuView.setOnClickListener(null);
    fabuView = null;
  }
}
