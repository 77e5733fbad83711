/*
 * Stand-in for SmartRefreshLayout's refresh listener under its obfuscated name b.d: a_ is called
 * when the layout starts refreshing.
 */
package com.scwang.smartrefresh.layout.b;

import com.scwang.smartrefresh.layout.a.j;

public interface d {
    void a_(j refreshLayout);
}
