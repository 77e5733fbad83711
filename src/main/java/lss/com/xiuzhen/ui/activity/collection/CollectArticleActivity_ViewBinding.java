/*
 * Fills a CollectArticleActivity's refresh_layout and rv_list fields from findRequiredViewAsType calls on the source
 * view with their ids, and sets them back to null in unbind. The target is kept only until unbind
 * runs.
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

public class CollectArticleActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the bindings are already
     * released.
     */
    private CollectArticleActivity target;

    @UiThread
    public CollectArticleActivity_ViewBinding(CollectArticleActivity target, View source) {
        this.target = target;

        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CollectArticleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated unbind throws instead of running
        // twice.
        this.target = null;

        target.refresh_layout = null;
        target.rv_list = null;
    }
}
