/*
 * Connects an AddArticleAdapter.ViewHolder to the five views of one inflated row, and later
 * releases them. The constructor looks up each view by id under source and stores it in the
 * matching holder field. unbind drops the holder and nulls those fields, and it can run only once
 * per binding.
 */
package lss.com.xiuzhen.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import lss.com.xiuzhen.R;

public class AddArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddArticleAdapter.ViewHolder target;

  @UiThread
  public AddArticleAdapter$ViewHolder_ViewBinding(AddArticleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent under source or the view is not of the given
    // class, and the quoted field name appears in the message.
    target.iv_add = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.iv_image = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_num = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.et_content = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.iv_delete = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddArticleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_add = null;
    target.iv_image = null;
    target.tv_num = null;
    target.et_content = null;
    target.iv_delete = null;
  }
}
