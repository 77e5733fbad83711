/*
 * Stand-in for SmartRefreshLayout's OnRefreshListener: onRefresh is called when the layout starts
 * refreshing.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
