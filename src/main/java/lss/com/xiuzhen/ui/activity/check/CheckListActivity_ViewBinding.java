/*
 * Fills a CheckListActivity's refresh_layout and rv_list fields from findRequiredViewAsType calls on the source view
 * with their layout ids, and nulls both fields again in unbind. The binding holds its target only
 * between construction and unbind.
 */
package lss.com.xiuzhen.ui.activity.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import lss.com.xiuzhen.R;

public class CheckListActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; null afterwards marks the binding as
     * spent.
     */
    private CheckListActivity target;

    @UiThread
    public CheckListActivity_ViewBinding(CheckListActivity target, View source) {
        this.target = target;

        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CheckListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are cleared, so any second unbind fails at the
        // check above.
        this.target = null;

        target.refresh_layout = null;
        target.rv_list = null;
    }
}
