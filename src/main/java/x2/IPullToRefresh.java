package x2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh view that a quick adapter binds around its RecyclerView.
 */
public interface IPullToRefresh {
    void bindRefreshView(RecyclerView recyclerView);

    void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener);

    void setRefreshEnabled(boolean enabled);

    void setRefreshing(boolean refreshing);
}
