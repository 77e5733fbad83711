/*
 * Stand-in for SmartRefreshLayout's load-more listener under its obfuscated name b.b. Callers
 * override either a(j) or a(RefreshLayout); the layout calls a(RefreshLayout), which hands on to
 * a(j) unless it is overridden.
 */
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface b {
    default void a(j refreshLayout) {
    }

    default void a(RefreshLayout refreshLayout) {
        a((j) refreshLayout);
    }
}
