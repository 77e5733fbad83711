/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), which no registry serves for the
 * support library. A layout around a single content child: a downward drag while the content is
 * at its top, or autoRefresh(), starts a refresh; an upward drag at its end, or scrolling a list in
 * it to its end, starts loading more while load-more is enabled. Each calls its listener once, and
 * the layout stays busy until finishRefresh() or finishLoadMore(). setEnableLoadMore and
 * setEnableRefresh switch the two on and off.
 */
package com.scwang.smartrefresh.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private final int touchSlop;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    /**
     * Refreshes as soon as the message queue gets to it, like a pull would.
     */
    @Override
    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    private void startRefresh() {
        if (enableRefresh && !refreshing && !loading) {
            refreshing = true;
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        }
    }

    private void startLoadMore() {
        if (enableLoadMore && !refreshing && !loading) {
            loading = true;
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getChildCount() > 0) {
            watchScrolling(getChildAt(0));
        }
    }

    /**
     * Has each scrolling view in the content start loading more once it is scrolled to its end.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void watchScrolling(View view) {
        if (view.canScrollVertically(-1) || view.canScrollVertically(1)) {
            view.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View list, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (list.canScrollVertically(-1) && !list.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                watchScrolling(group.getChildAt(index));
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pull(event.getY() - downY) != 0;
    }

    /**
     * Follows a pull the content could not take: the content moves with it, and letting go starts
     * a refresh (pulled down) or a load-more (pulled up).
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getChildAt(0);
        float distance = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (content != null) {
                    content.setTranslationY(pull(distance) * Math.abs(distance) / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content != null) {
                    content.setTranslationY(0);
                }
                int direction = event.getActionMasked() == MotionEvent.ACTION_UP ? pull(distance) : 0;
                if (direction > 0) {
                    startRefresh();
                } else if (direction < 0) {
                    startLoadMore();
                }
                break;
        }
        return true;
    }

    /**
     * 1 for a drag down at the top that may refresh, -1 for a drag up at the end that may load
     * more, 0 for a drag that belongs to the content.
     */
    private int pull(float distance) {
        View content = getChildAt(0);
        if (content == null || refreshing || loading) {
            return 0;
        }
        if (distance > touchSlop && enableRefresh && !canScroll(content, -1)) {
            return 1;
        }
        if (distance < -touchSlop && enableLoadMore && !canScroll(content, 1)) {
            return -1;
        }
        return 0;
    }

    /**
     * Whether the view, or a visible view inside it, can still scroll up (-1) or down (1).
     */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                if (canScroll(group.getChildAt(index), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
