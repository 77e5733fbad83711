/*
 * Fills a CollectionDrugActivity's refresh_layout and rv_list fields from findRequiredViewAsType calls on the source
 * view with their ids, and sets both to null in unbind. The target reference lasts only until that
 * unbind.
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

public class CollectionDrugActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as already released.
     */
    private CollectionDrugActivity target;

    @UiThread
    public CollectionDrugActivity_ViewBinding(CollectionDrugActivity target, View source) {
        this.target = target;

        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CollectionDrugActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before nulling the fields makes any later unbind fail at the check
        // above.
        this.target = null;

        target.refresh_layout = null;
        target.rv_list = null;
    }
}
