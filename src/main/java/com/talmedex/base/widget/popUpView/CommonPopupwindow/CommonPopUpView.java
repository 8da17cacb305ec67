/*
 * Inflates a popup layout into itself and wraps itself in a PopupWindow that a touch outside it
 * dismisses. Callers add rows to container and show the window returned by getPopupWindow.
 */
package com.talmedex.base.widget.popUpView.CommonPopupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.talmedex.base.R;

import app.log2.LogUtils;

import java.lang.reflect.Field;

public class CommonPopUpView extends RelativeLayout {

    public LinearLayout container;

    private PopupWindow popupWindow;

    private int offsetX = 0;
    private int offsetY = 0;

    private Context context;

    public CommonPopUpView(Context context) {
        super(context);
        this.context = context;
        initView();
        initPopupWindow();
    }

    private void initPopupWindow() {
        popupWindow = new PopupWindow(this, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // An empty BitmapDrawable gives the window a non-null background that draws nothing, which
        // dismissal on an outside touch relies on.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Lets the popup extend past the screen edges instead of being pushed back onto the
        // screen.
        popupWindow.setClippingEnabled(false);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Let the popup lay out relative to the whole screen
            try {
                // Sets a private PopupWindow field by reflection. If the field is absent or
                // inaccessible, the error is only logged and the popup keeps its default layout.
                Field f = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                f.setAccessible(true);
                f.set(popupWindow, Boolean.TRUE);
            } catch (NoSuchFieldException e) {
                LogUtils.error("Error", e);
            } catch (IllegalAccessException e) {
                LogUtils.error("Error", e);
            }
        }
    }


    public void initView() {
        View v = LayoutInflater.from(context).inflate(R.layout.common_popview, this);
        container = (LinearLayout) v.findViewById(R.id.pop_view_container);

    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

}
