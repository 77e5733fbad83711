/*
 * Binds the activity's four layout views into its fields, looking them up in the source view that
 * ButterKnife.bind(this) passes in onCreate, and nulls them on unbind. Each lookup requires the
 * view to exist with the given type, so binding has to come after setContentView. A second unbind
 * throws IllegalStateException because the target reference is cleared first.
 */
package lss.com.xiuzhen.ui.activity.drug;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lss.com.xiuzhen.R;

public class DrugFoodInfoActivity_ViewBinding implements Unbinder {
  private DrugFoodInfoActivity target;

  @UiThread
  public DrugFoodInfoActivity_ViewBinding(DrugFoodInfoActivity target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.lv_list = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lv_list'", ListView.class);
    target.iv_fabu = Utils.findRequiredViewAsType(source, R.id.iv_fabu, "field 'iv_fabu'", ImageView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrugFoodInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.lv_list = null;
    target.iv_fabu = null;
    target.et_comment = null;
  }
}
