package ui.status;

import androidx.annotation.ColorRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface RefreshableView {

    void attachRecyclerView(RecyclerView mRecyclerView);
    /**
     * 设置刷新监听
     *
     * @param onRefreshListener 监听
     */
    void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener);

    /**
     * 当前是否在刷新
     *
     * @return true 正在刷新
     */
    boolean isRefreshing();

    /**
     * 设置刷新状态
     *
     * @param refreshing true 正在刷新
     */
    void setRefreshing(boolean refreshing);

    /**
     * Set the color resources used in the progress animation from color resources.
     * The first color will also be the color of the bar that grows in response to a user swipe gesture.
     *
     * @param colorResIds color通用资源
     */
    void setColorSchemeResources(@ColorRes int... colorResIds);

    /**
     * 设置是否启动加载更多功能
     *
     * @param loadMore true 启用
     */
    void setLoadMoreEnabled(boolean loadMore);
}
