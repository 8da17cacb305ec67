// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter (com.lcodecorex:tkrefreshlayout is not served here):
// the listener that TwinklingRefreshLayout calls on pull-down (refresh) and pull-up (load more).
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
