/*
 * Connects ViewHolderImage's four fields to the views with matching ids inside the inflated header
 * view, and clears them again on unbind.
 */
package lss.com.xiuzhen.ui.activity.uploadInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lss.com.xiuzhen.R;
import lss.com.xiuzhen.view.RoundImageView;

public class UploadInfoActivity$ViewHolderImage_ViewBinding implements Unbinder {
  private UploadInfoActivity.ViewHolderImage target;

  @UiThread
  public UploadInfoActivity$ViewHolderImage_ViewBinding(UploadInfoActivity.ViewHolderImage target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from source
    // or the view is not of the requested class.
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.riv_head = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'riv_head'", RoundImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadInfoActivity.ViewHolderImage target = this.target;
    // unbind may run only once: a second call throws because target was cleared by the first. The
    // fields are then released through the local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_image = null;
    target.riv_head = null;
    target.tv_nickname = null;
    target.tv_area = null;
  }
}
