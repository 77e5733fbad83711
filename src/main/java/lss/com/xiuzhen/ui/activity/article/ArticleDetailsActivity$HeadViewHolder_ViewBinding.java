/*
 * Binds HeadViewHolder's WebView, round avatar and nickname text from the inflated header view.
 * Each view must exist under its id with the expected type, or the lookup throws an exception
 * naming the field. unbind nulls the three fields and the stored target. Because of the target
 * check, a second unbind throws IllegalStateException instead of clearing again.
 */
package lss.com.xiuzhen.ui.activity.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.view.RoundImageView;

public class ArticleDetailsActivity$HeadViewHolder_ViewBinding implements Unbinder {
  private ArticleDetailsActivity.HeadViewHolder target;

  @UiThread
  public ArticleDetailsActivity$HeadViewHolder_ViewBinding(ArticleDetailsActivity.HeadViewHolder target,
      View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.riv_head = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'riv_head'", RoundImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailsActivity.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.riv_head = null;
    target.tv_nickname = null;
  }
}
