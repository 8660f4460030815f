// Stand-in for the SmartRefreshLayout 1.x interface com.scwang.smartrefresh.layout.api.RefreshLayout:
// the 1.x name for the served 2.x kernel's RefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
