/*
 * Fills a CollectionPaperActivity's refresh_layout and rv_list fields from findRequiredViewAsType calls on the source
 * view with their ids, and nulls them again in unbind. The target is held only until unbind.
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

public class CollectionPaperActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private CollectionPaperActivity target;

    @UiThread
    public CollectionPaperActivity_ViewBinding(CollectionPaperActivity target, View source) {
        this.target = target;

        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CollectionPaperActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so a second unbind throws instead of repeating the
        // work.
        this.target = null;

        target.refresh_layout = null;
        target.rv_list = null;
    }
}
