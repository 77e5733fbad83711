/*
 * Wires PaperInfoActivity's picture, title and collect button to the views of
 * activity_paper_info, and routes clicks on btn_collect to collect() and on btn_save to save().
 * unbind nulls the fields and removes both click listeners.
 */
package lss.com.xiuzhen.ui.activity.paper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lss.com.xiuzhen.R;

/**
 * Binds one PaperInfoActivity to views found under source and keeps the target and both clickable
 * views, so unbind can clear the fields and remove the listeners.
 */
public class PaperInfoActivity_ViewBinding implements Unbinder {
  private PaperInfoActivity target;

  /**
   * Held so that unbind can still reach btn_collect's view after it has set target.btn_collect to
   * null.
   */
  private View collectView;

  /**
   * btn_save has no field on the activity, so this is the only reference kept for removing its
   * listener.
   */
  private View saveView;

  @UiThread
  public PaperInfoActivity_ViewBinding(final PaperInfoActivity target, View source) {
    this.target = target;

    View view;
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup serves both the field and the click method, so the description names both;
    // ButterKnife puts this text in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btn_collect' and method 'collect'");
    target.btn_collect = Utils.castView(view, R.id.btn_collect, "field 'btn_collect'", Button.class);
    collectView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a fast double tap sends one collect request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.collect();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperInfoActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.tv_title = null;
    target.btn_collect = null;

    collectView.setOnClickListener(null);
    collectView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
