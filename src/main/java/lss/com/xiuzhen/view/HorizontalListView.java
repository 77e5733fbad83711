/*
 * List that lays all its adapter's views out side by side in one row and scrolls sideways with a
 * finger. It builds every row once per data change and recycles none, which suits short lists.
 */
package lss.com.xiuzhen.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * The sum of the children's widths from the last layout; it bounds how far touch scrolling may
     * go.
     */
    private int contentWidth;
    /**
     * The finger's x from the previous touch event, used to turn each move into a scroll distance.
     */
    private float lastX;

    /**
     * A data change and an invalidation both rebuild every child from the adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public HorizontalListView(Context context) {
        super(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered so that its later changes no longer rebuild this list.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillViews();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void fillViews() {
        // Dropping all views and scrolling back to 0 makes each rebuild start at the left edge;
        // the InLayout calls skip a layout request per child, and one request follows the loop
        // instead.
        removeAllViewsInLayout();
        scrollTo(0, 0);
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // No convertView is passed, so the adapter makes a fresh view for every position.
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                // A child without params takes its own width and the list's full height.
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(child, i, params, true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified width lets each child take its natural width however long the row
            // grows; the height follows the list's spec and the child's height param.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Width comes from the list's own spec; height is the tallest child, limited by the spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are placed one after another from x 0 in content coordinates, and scrolling
            // moves them on screen; for example, widths 100 and 150 give lefts 0 and 100 and a
            // contentWidth of 250.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        contentWidth = x;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // With a content width of 250 in a 200px list, scrolling runs from 0 to 50; content
            // narrower than the list allows no scrolling.
            int maxScroll = Math.max(0, contentWidth - getWidth());
            // A finger moving left by n px scrolls right by n px, clamped to that range.
            scrollTo(Math.max(0, Math.min(maxScroll, getScrollX() + Math.round(lastX - event.getX()))), 0);
        }
        // Recorded on every event, the down included, so the first move is measured from where the
        // finger landed.
        lastX = event.getX();
        // Returning true keeps the rest of the gesture coming to this view after the down.
        return true;
    }
}
