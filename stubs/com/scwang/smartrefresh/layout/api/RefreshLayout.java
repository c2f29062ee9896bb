// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: what a refresh/load-more listener may call.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();

    void setNoMoreData(boolean noMoreData);
}
