/*
 * Shows a full-screen loading overlay with a tip text by adding an inflated view to the activity's
 * content frame, and removes it again on dismiss. The constructors store the context and call
 * initView once, which inflates the overlay and picks its colours. showWithText sets the text and
 * attaches the overlay only when isShowing reports it absent. The shown and dismissed flags,
 * together with the overlay's parent, track the state between showWithText and dismiss. Any
 * message delivered to the handler dismisses the overlay.
 */
package com.talmedex.base.widget.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.talmedex.base.R;

import java.lang.ref.WeakReference;

public class YSProgressHD {
    /**
     * Held weakly so this helper does not keep the activity alive; it is read only in initView,
     * and if it is already cleared there, nothing is inflated.
     */
    private WeakReference<Context> contextRef;
    private final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    private ViewGroup parentView;
    private ViewGroup loadingView;
    private TextView tipView;
    /**
     * Read only in initView, so it must be set before initView runs, as the two-argument
     * constructor does.
     */
    private boolean transparent;
    /**
     * Set by dismiss and cleared by addLoadingView, so the view is removed only once per show.
     */
    private boolean dismissed;
    private boolean shown;

    /**
     * Any message handled here closes the overlay; resetAndShow drops pending ones so an earlier
     * message cannot close a newly shown overlay.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            YSProgressHD.this.dismiss();
        }
    };

    /**
     * True while the overlay is attached to any parent or the flag says shown; it requires
     * initView to have inflated loadingView.
     */
    public boolean isShowing() {
        return loadingView.getParent() != null || this.shown;
    }

    public YSProgressHD(Context context) {
        this.contextRef = new WeakReference<>(context);
        initView();
    }

    public YSProgressHD(Context context, boolean transparent) {
        this.contextRef = new WeakReference<>(context);
        this.transparent = transparent;
        initView();
    }

    /**
     * The flags are set before addView, so isShowing and dismiss see the shown state.
     */
    private void addLoadingView() {
        this.shown = true;
        this.dismissed = false;
        this.parentView.addView(this.loadingView);
    }

    private void resetAndShow() {
        this.handler.removeCallbacksAndMessages(null);
        addLoadingView();
    }

    public void dismiss() {
        // Only the first call after a show removes the view; later calls do nothing.
        if (!this.dismissed) {
            this.dismissed = true;
            this.shown = false;
            this.parentView.removeView(this.loadingView);
        }
    }

    /**
     * The context must be an Activity because of the cast; the overlay goes into the window's
     * android.R.id.content frame and is sized to fill it.
     */
    protected void initView() {
        Context context = this.contextRef.get();
        if (context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            this.parentView = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            this.loadingView = (ViewGroup) inflater.inflate(R.layout.dialog_loading, null, false);
            this.loadingView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            this.tipView = this.loadingView.findViewById(R.id.tipTextView);
            if (this.transparent) {
                this.loadingView.setBackgroundColor(context.getResources().getColor(R.color.fully_transparent));
                this.tipView.setTextColor(ColorUtils.getColor(R.color.c_666666));
            } else {
                this.loadingView.setBackground(context.getResources().getDrawable(R.drawable.shape_dialog_loading_background));
                this.tipView.setTextColor(ColorUtils.getColor(R.color.c_ffffff));
            }
            // consume all touches so the content underneath cannot be used while loading
            this.loadingView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
        }
    }

    /**
     * A call while the overlay is already up is ignored, so the first text stays; for example,
     * showWithText("A") then showWithText("B") keeps "A" until dismiss.
     */
    public void showWithText(String text) {
        if (!isShowing()) {
            this.tipView.setText(text);
            resetAndShow();
        }
    }
}
