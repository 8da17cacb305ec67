/*
 * Supplies this library's layout and view IDs for the load-more footer. Because its end view ID is
 * a real resource ID and not 0, the base class shows that view in the end state and
 * isLoadEndEnabled follows setLoadEndEnabled.
 */
package loadmore;

import com.customchad.library.R;

/**
 * Loading more view base layout
 */
public final class QuickLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.quick_view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
