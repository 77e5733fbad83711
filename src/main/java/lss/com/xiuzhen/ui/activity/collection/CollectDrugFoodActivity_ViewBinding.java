/*
 * Fills a CollectDrugFoodActivity's refresh_layout and rv_list fields from findRequiredViewAsType calls on the source
 * view with their ids, and nulls them in unbind. The target is held only until unbind runs.
 */
package lss.com.xiuzhen.ui.activity.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lss.com.xiuzhen.R;

public class CollectDrugFoodActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private CollectDrugFoodActivity target;

    @UiThread
    public CollectDrugFoodActivity_ViewBinding(CollectDrugFoodActivity target, View source) {
        this.target = target;

        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CollectDrugFoodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so a second unbind reaches the null check and
        // throws.
        this.target = null;

        target.refresh_layout = null;
        target.rv_list = null;
    }
}
