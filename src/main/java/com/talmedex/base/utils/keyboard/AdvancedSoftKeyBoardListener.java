/*
 * Tracks a root view's visible window height on every global layout pass and reports the soft
 * keyboard opening or closing to one callback, with how far a target view must move to clear it.
 * The first pass only records a baseline height, and changes of 200 pixels or less are ignored.
 * setListener builds an instance and attaches the callback through the private setter.
 */
package com.talmedex.base.utils.keyboard;

import android.graphics.Rect;
import android.view.View;

import com.talmedex.base.utils.ScreenUtils;

public class AdvancedSoftKeyBoardListener {

    /**
     * Static, so all instances share it: holds the keyboard height from the latest show event,
     * screen height minus visible height plus the root's top.
     */
    public static  int mKeyBoardHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    private View mTargetView;
    private boolean mIsDisplayMustAdjust = false;
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int keyboardHeight);

        void keyBoardHide(int distance);
    }

    /**
     * Last accepted visible height; 0 means no baseline has been taken yet.
     */
    int  rootViewVisibleHeight;
    public AdvancedSoftKeyBoardListener(View rootView, View targetView) {

        mTargetView = targetView;
        //获取root在窗体的可视区域
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int h = r.height();
            System.out.println("" + h);
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = h;
                return;
            }
            //可视高度未变化，跳过
            if (rootViewVisibleHeight == h) {
                return;
            }
            //软键盘弹出
            if (rootViewVisibleHeight - h > 200) {
                mKeyBoardHeight = ScreenUtils.getScreenHeight() - h + rootView.getTop();
                // Passes how far the target's bottom reaches below the visible area, plus 5
                // pixels: screen 2000, visible 1200, top 0 and target bottom 1500 give a keyboard
                // of 800 and a value of 800 - 2000 + 1500 + 5 = 305.
                onSoftKeyBoardChangeListener.keyBoardShow(mKeyBoardHeight - ScreenUtils.getScreenHeight() + mTargetView.getBottom() + 5);
                rootViewVisibleHeight = h;
                return;
            }
            //软键盘消失
            if (h - rootViewVisibleHeight > 200) {
                //键盘消失了
                int keyboard = ScreenUtils.getScreenHeight() - rootViewVisibleHeight + rootView.getTop();
                // The keyboard height is rebuilt from the stored smaller height before it is
                // replaced, and the callback runs only when forced or when that keyboard reached
                // the target's bottom.
                if (mIsDisplayMustAdjust || (onSoftKeyBoardChangeListener != null && keyboard > ScreenUtils.getScreenHeight() - mTargetView.getBottom())) {
                    onSoftKeyBoardChangeListener.keyBoardHide(keyboard - ScreenUtils.getScreenHeight() + mTargetView.getBottom() + 5);
                }
                rootViewVisibleHeight = h;
            }
        });



    }


    public static void setListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener, View content, View targetView) {

        AdvancedSoftKeyBoardListener softKeyBoardListener = new AdvancedSoftKeyBoardListener(content, targetView);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }



}
