/*
 * Binds ArticleActivity's pager and tab strip from the given view and routes taps on iv_fabu to
 * toFabu. The tapped view is kept in toFabuView so unbind can detach its listener. unbind also
 * clears the two fields and nulls target, so a second call throws IllegalStateException.
 */
package lss.com.xiuzhen.ui.activity.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import lss.com.xiuzhen.R;

public class ArticleActivity_ViewBinding implements Unbinder {
  private ArticleActivity target;

  private View toFabuView;

  @UiThread
  public ArticleActivity_ViewBinding(final ArticleActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.viewPagerTab = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'viewPagerTab'", SmartTabLayout.class);
    // iv_fabu is looked up only to attach the click handler; the activity keeps no field for it.
    View view = Utils.findRequiredView(source, R.id.iv_fabu, "method 'toFabu'");
    toFabuView = view;
    // The debouncing listener filters rapid repeat taps, so a double tap does not open the publish
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFabu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.viewPagerTab = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    toFabuView.setOnClickListener(null);
    toFabuView = null;
  }
}
