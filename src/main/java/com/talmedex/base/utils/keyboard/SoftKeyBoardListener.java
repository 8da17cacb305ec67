/*
 * Detects the soft keyboard showing and hiding by tracking the visible window height of a root
 * view, and tells a callback how far a target view inside it must shift. The root is found by id
 * in an Activity's decor view or taken as a Fragment's view. Both constructors register the same
 * global layout logic, and the static setListener overloads build an instance and attach the
 * callback, one of them also forcing callbacks through mIsDisplayMustAdjust. clearListener
 * silences an instance. Static helpers hide or show the input method for the top activity that
 * ApplicationUtils reports, and they log any exception.
 */
package com.talmedex.base.utils.keyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ScreenUtils;

import app.log2.LogUtils;

public class SoftKeyBoardListener {

    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;
    private View rootView;
    private View mTargetView;
    /**
     * When true, callbacks fire even if the keyboard does not reach the target view.
     */
    public boolean mIsDisplayMustAdjust = false;
    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int keyboardHeight);

        void keyBoardHide(int distance);
    }
    /**
     * rid must name a view in the activity's decor view, and targetId must name a view inside that
     * root; both lookups run now, so the content must already be set.
     */
    public SoftKeyBoardListener(Activity activity, int rid,int targetId) {
        rootView = activity.getWindow().getDecorView().findViewById(rid);
       mTargetView=  rootView.findViewById(targetId);
        //获取root在窗体的可视区域
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int h = r.height();
                System.out.println(""+h);
                // The first pass only stores the baseline height and reports nothing.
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
                    int keyboard = ScreenUtils.getScreenHeight() - h + rootView.getTop();
                    // The callback fires when forced or when the keyboard height exceeds the gap
                    // below the target's bottom, meaning it covers the target. For example, screen
                    // 2000, visible 1200 and top 0 give a keyboard of 800; a target bottom of 1400
                    // leaves a gap of 600, so keyBoardShow gets 800 - 2000 + 1400 + 5 = 205.
                    if(mIsDisplayMustAdjust || (onSoftKeyBoardChangeListener != null&&keyboard >ScreenUtils.getScreenHeight()-mTargetView.getBottom())){
                        onSoftKeyBoardChangeListener.keyBoardShow(keyboard-ScreenUtils.getScreenHeight()+ mTargetView.getBottom()+5);
                    }
                    rootViewVisibleHeight = h;
                    return;
                }
                //软键盘收起
                if (h - rootViewVisibleHeight > 200) {
                    //键盘消失了
                    int keyboard = ScreenUtils.getScreenHeight() - rootViewVisibleHeight + rootView.getTop();
                    // The height is rebuilt from the stored smaller height before it is
                    // overwritten, so if nothing else moved, the hide distance equals the one
                    // given at show time.
                    if(mIsDisplayMustAdjust || (onSoftKeyBoardChangeListener != null&&keyboard >ScreenUtils.getScreenHeight()-mTargetView.getBottom())){
                        onSoftKeyBoardChangeListener.keyBoardHide(keyboard-ScreenUtils.getScreenHeight()+ mTargetView.getBottom()+5);
                    }
                    rootViewVisibleHeight = h;
                }
            }
        });



    }
    public SoftKeyBoardListener(Fragment fragment, int rid,int targetId) {
        // The fragment's view must already exist here, because getView returns null before it is
        // created.
        rootView = fragment.getView();
        mTargetView=  rootView.findViewById(targetId);
        //获取root在窗体的可视区域
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int h = r.height();
                System.out.println(""+h);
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
                    int keyboard = ScreenUtils.getScreenHeight() - h + rootView.getTop();
                    // Uses the same test as the activity constructor: report only when forced or
                    // when the keyboard covers the target.
                    if(mIsDisplayMustAdjust || (onSoftKeyBoardChangeListener != null&&keyboard >ScreenUtils.getScreenHeight()-mTargetView.getBottom())){
                        onSoftKeyBoardChangeListener.keyBoardShow(keyboard-ScreenUtils.getScreenHeight()+ mTargetView.getBottom()+5);
                    }
                    rootViewVisibleHeight = h;
                    return;
                }
                //软键盘收起
                if (h - rootViewVisibleHeight > 200) {
                    //键盘消失了
                    int keyboard = ScreenUtils.getScreenHeight() - rootViewVisibleHeight + rootView.getTop();
                    if(mIsDisplayMustAdjust || (onSoftKeyBoardChangeListener != null&&keyboard >ScreenUtils.getScreenHeight()-mTargetView.getBottom())){
                        onSoftKeyBoardChangeListener.keyBoardHide(keyboard-ScreenUtils.getScreenHeight()+ mTargetView.getBottom()+5);
                    }
                    rootViewVisibleHeight = h;
                }
            }
        });



    }
    //强制隐藏键盘
    public static void hideSoftInputFromWindow() {
        try {
            // Uses the top activity's decor view window token; any failure is logged instead of
            // thrown.
            Activity activity1= ApplicationUtils.getInstance().getTopActivity();
            InputMethodManager inputMethodManager= (InputMethodManager) activity1.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(ApplicationUtils.getInstance().getTopActivity().getWindow().getDecorView().getWindowToken(), 0);
            }
        } catch (Exception ex){
            LogUtils.error("Error",ex);
        }
    }
    /**
     * Last accepted visible height, read and updated by the layout listener; it is 0 until the
     * first layout pass.
     */
    int rootViewVisibleHeight;
    /**
     * The new instance is not returned and stays reachable through the layout listener it
     * registered.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener, int rid,int targetId) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity, rid,targetId);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }
    public static void setListener(Fragment fragment, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener, int rid,int targetId) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(fragment, rid,targetId);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener, int rid,int targetId,boolean isDisplayMustAdjust) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity, rid,targetId);
        // The flag is set before the callback is attached, so both are in place for the next
        // layout pass.
        softKeyBoardListener.mIsDisplayMustAdjust = isDisplayMustAdjust;
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }
    public void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    /** The screen is going away: no more callbacks, even with adjust forced. */
    public void clearListener() {
        onSoftKeyBoardChangeListener = null;
        mIsDisplayMustAdjust = false;
    }

    public static void showInput(EditText editText) {
        try {
            // Focus is requested first so that the forced show targets this field; any exception
            // is logged.
            editText.requestFocus();
            Activity activity1= ApplicationUtils.getInstance().getTopActivity();
            InputMethodManager imm = (InputMethodManager) activity1.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);

        } catch (Exception ex){
            LogUtils.error("Error",ex);
        }


    }
    public static void showInputDelayed(EditText editText) {
        try {
            // The no-argument Handler binds to the calling thread's looper, so this needs a thread
            // that has one. The try covers only the posting, and the posted body runs 100 ms later
            // outside it.
            final Handler handler=new Handler();
            handler.postDelayed(()->{
                editText.requestFocus();
                Activity activity1= ApplicationUtils.getInstance().getTopActivity();
                InputMethodManager imm = (InputMethodManager) activity1.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            },100);

        } catch (Exception ex){
            LogUtils.error("Error",ex);
        }
    }



}
