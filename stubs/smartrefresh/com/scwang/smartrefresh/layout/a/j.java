/*
 * Stand-in for SmartRefreshLayout's refresh layout type under its obfuscated name a.j, the
 * parameter type of the b.b and b.d callbacks. api.RefreshLayout extends it, so the layout passes
 * itself as one.
 */
package com.scwang.smartrefresh.layout.a;

public interface j {
}
