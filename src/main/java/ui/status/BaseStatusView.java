package ui.status;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * Description: status view的base class
 */

public abstract class BaseStatusView {

    private boolean busy = false;

    /**
     * root view
     */
    protected View rootView;
    /**
     * all child views in this view
     */
    protected SparseArray<View> statusViews;
    /**
     * the layout res id of the view
     */
    protected int layoutRes;

    protected int currentStatus;

    /**
     * listener of status change listener
     */
    private OnStatusChangedListener changeListener;

    /**
     * set the listener of status change
     *
     * @param listener the listener, or null to remove it
     */
    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        this.changeListener = listener;
    }

    protected void bindStatusView(int id, @IdRes int viewRes) {
        putStatusView(id, rootView.findViewById(viewRes));
    }

    /**
     * put the status code and the view into the container
     *
     * @param id   the status code
     * @param view the view
     */
    protected void putStatusView(int id, View view) {
        statusViews.put(id, view);
    }

    /**
     * get root view of status view
     *
     * @return the root view
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * get current state of state view
     *
     * @return current state of state view
     */
    public int getCurrentStatus() {
        return currentStatus;
    }

    /**
     * inflate current view, and init all children
     *
     * @return this
     */
    public BaseStatusView inflateView(Context context) {
        rootView = LayoutInflater.from(context).inflate(getLayoutRes(), null, false);
        statusViews = new SparseArray<>();
        initViews();
        hideAllViews();
        return this;
    }

    /**
     * get the layout res id of the view
     *
     * @return the layout res id of the view
     */
    @LayoutRes
    public abstract int getLayoutRes();

    /**
     * create all children views of the status view
     */
    protected abstract void initViews();

    public boolean isBusy() {
        return busy;
    }

    /**
     * hide all subViews
     */
    @CallSuper
    public void hideAllViews() {
        for (int i = 0; i < statusViews.size(); i++) {
            View pView = statusViews.valueAt(i);
            pView.setVisibility(View.GONE);
        }
        busy = false;
    }

    /**
     * set the layout res id of the view
     *
     * @param layoutRes the layout res id of the view
     */
    public void setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    /**
     * status change listener of state view
     */
    public interface OnStatusChangedListener {
        void onStatusChanged(int status);
    }

    /**
     * show the view
     *
     * @param status the status code
     */
    @CallSuper
    public void showStatus(int status) {
        rootView.setVisibility(View.VISIBLE);
        currentStatus = status;
        hideAllViews();
        // status 6 shows the root view without any status child
        if (status != 6) {
            statusViews.get(status).setVisibility(View.VISIBLE);
        }
        if (changeListener != null) {
            changeListener.onStatusChanged(status);
        }
        busy = true;
    }


}
