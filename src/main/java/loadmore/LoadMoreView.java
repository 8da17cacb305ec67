package loadmore;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.customchad.library.adapter.base.BaseViewHolder;

/**
 * Loading more view base layout
 */
public abstract class LoadMoreView {

    /**
     * Initial status, all views are hidden
     */
    private static final int INITIALIZING = 1;

    /**
     * Status in which the loading view is shown
     */
    private static final int COMPLETE = 2;

    /**
     * Error status of loading More
     */
    private static final int FAIL = 3;

    /**
     * Load More End status
     */
    private static final int END = 4;

    /**
     * Current status
     */
    private int state = INITIALIZING;

    /**
     * @return Returns the layout ID for this view
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * @return Loading view ID
     */
    @IdRes
    protected abstract int getLoadingViewId();

    /**
     * @return Load More Fail view ID
     */
    @IdRes
    protected abstract int getLoadFailViewId();

    /**
     * @return Load More End view ID, or 0 if there is none
     */
    @IdRes
    protected abstract int getLoadEndViewId();

    /**
     * An end view ID of 0 means the layout has none, so it is skipped rather than looked up.
     */
    private void setEndViewVisible(BaseViewHolder holder, boolean visible) {
        int endViewId = getLoadEndViewId();
        if (endViewId != 0) {
            holder.setVisible(endViewId, visible);
        }
    }

    private void setFailViewVisible(BaseViewHolder holder, boolean visible) {
        holder.setVisible(getLoadFailViewId(), visible);
    }

    private void setLoadingViewVisible(BaseViewHolder holder, boolean visible) {
        holder.setVisible(getLoadingViewId(), visible);
    }

    /**
     * Without an end view this always reports enabled; otherwise the flag decides, and it starts
     * false.
     */
    public final boolean isLoadEndEnabled() {
        if (getLoadEndViewId() == 0) {
            return true;
        } else {
            return loadEndEnabled;
        }
    }

    private boolean loadEndEnabled = false;

    public final void setLoadEndEnabled(boolean loadEndEnabled) {
        this.loadEndEnabled = loadEndEnabled;
    }

    /**
     * Convert to View
     */
    public void convert(BaseViewHolder holder) {
        // Each state shows at most one of the three views and hides the rest; any other state
        // value leaves the views unchanged.
        switch (state) {
            case INITIALIZING:
                setLoadingViewVisible(holder, false);
                setFailViewVisible(holder, false);
                setEndViewVisible(holder, false);
                break;
            case COMPLETE:
                setLoadingViewVisible(holder, true);
                setFailViewVisible(holder, false);
                setEndViewVisible(holder, false);
                break;
            case FAIL:
                setLoadingViewVisible(holder, false);
                setFailViewVisible(holder, true);
                setEndViewVisible(holder, false);
                break;
            case END:
                setLoadingViewVisible(holder, false);
                setFailViewVisible(holder, false);
                setEndViewVisible(holder, true);
                break;
        }
    }

    public int getState() {
        return state;
    }

    /**
     * Accepts any int, but only 1 to 4 change anything in convert; the constants are private, so
     * callers pass raw values.
     */
    public void setState(int state) {
        this.state = state;
    }
}
