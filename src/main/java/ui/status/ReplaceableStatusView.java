/*
 * Swaps a content view inside its parent for the status layout and back. attach or attachById must
 * run first: it inflates the status layout with the container's context and stores the container
 * and content view that showStatus and showContent rely on.
 */
package ui.status;

import android.view.View;
import android.view.ViewGroup;

/**
 * Description: 用text和layout替换contentview
 */

public class ReplaceableStatusView extends StatusViewConfigurer {
    private ViewGroup container;
    private View contentView;


    public ReplaceableStatusView() {
    }

    public ReplaceableStatusView attachById(ViewGroup container, int resId) {
        View contentView = container.findViewById(resId);
        return attach(container, contentView);
    }

    public ReplaceableStatusView attach(ViewGroup container, View contentView) {
        withContext(container.getContext());

        this.container = container;
        this.contentView = contentView;

        // The status root takes the content view's layout params so it fills the same slot when it
        // replaces it; the content view must therefore exist, and attachById needs resId to
        // resolve inside container.
        getRootView().setLayoutParams(contentView.getLayoutParams());
        return this;
    }

    @Override
    public void showStatus(int status) {
        super.showStatus(status);

        // The parent checks make repeated calls harmless: a view is removed only while attached
        // and added only while detached, and addView throws for a view that already has a parent.
        if (contentView.getParent() != null) {
            container.removeView(contentView);
        }
        if (this.getRootView().getParent() == null) {
            container.addView(this.getRootView());
        }
    }

    public void showContent() {
        hideAllViews();
        if (contentView.getParent() == null) {
            container.addView(contentView);
        }
        if (this.getRootView().getParent() != null) {
            container.removeView(this.getRootView());
        }
    }
}
