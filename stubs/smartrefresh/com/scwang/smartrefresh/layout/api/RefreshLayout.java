/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface, with the members the app calls on it:
 * h(boolean) enables load-more, i() starts a refresh, j() finishes loading more and k() finishes
 * refreshing.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout extends j {
    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void h(boolean enableLoadMore);

    void i();

    void j();

    void k();
}
