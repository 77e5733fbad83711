/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface, with the members the app calls on it:
 * the two listeners, setEnableLoadMore, autoRefresh, finishLoadMore and finishRefresh.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void setEnableLoadMore(boolean enableLoadMore);

    void autoRefresh();

    void finishLoadMore();

    void finishRefresh();
}
