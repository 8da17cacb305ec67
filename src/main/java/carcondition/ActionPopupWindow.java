/*
 * Shows a full-width action sheet with a cancel button and four action buttons, built on a
 * PopupWindow that wraps this inflated layout. The static show method builds the view, which
 * inflates the layout and wires the clicks before creating the popup, then toggles the popup
 * against a target view. Each action click dismisses the popup first and then forwards to the
 * listener, if one was given.
 */
package carcondition;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log2.LogUtils;

import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ScreenUtils;

import java.lang.reflect.Field;

public class ActionPopupWindow extends RelativeLayout {
    private PopupWindow popupWindow;
    private PopupActionListener listener;

    /**
     * Each call builds a new instance, so the popup and listener are never shared between calls.
     */
    public static void show(Context context, View target, PopupActionListener listener) {
        new ActionPopupWindow(context, listener).toggle(target);
    }

    private ActionPopupWindow(Context context, PopupActionListener cb) {
        super(context);
        listener = cb;
        initViews();
        setupPopupWindow();
    }

    private void setupPopupWindow() {
        // Width -1 asks for match-parent; the height is the screen height plus the navigation bar
        // height plus 100 dp converted to pixels, which makes it taller than the screen height
        // alone.
        popupWindow = new PopupWindow(this, -1, ScreenUtils.getScreenHeight() + ScreenUtils.getNavigatorHeight(ApplicationUtils.getInstance().getApplication()) + ScreenUtils.dpToPxInt(ApplicationUtils.getInstance().getApplication(), 100.0F));
        // A non-null background is set alongside the outside-touchable and focusable flags below,
        // which PopupWindow uses when handling touches outside its content.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Clipping is turned off so the oversized height is not constrained to the screen bounds.
        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Let the popup lay out over the whole screen, including the system bars
            try {
                Field mLayoutInScreenField = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreenField.setAccessible(true);
                mLayoutInScreenField.set(popupWindow, true);
            } catch (Exception e) {
                LogUtils.error("Error", e);
            }
        }
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(2131493610, this);
        LinearLayoutManager llm = new LinearLayoutManager(this.getContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        // Handlers are bound per button: the first and second action buttons both call
        // onSecondAction, and the third and fourth both call onFirstAction.
        this.findViewById(2131296569).setOnClickListener(this::onCancelClick);
        this.findViewById(2131297187).setOnClickListener(this::onFirstActionClick);
        this.findViewById(2131298599).setOnClickListener(this::onSecondActionClick);
        this.findViewById(2131297163).setOnClickListener(this::onThirdActionClick);
        this.findViewById(2131298578).setOnClickListener(this::onFourthActionClick);
    }

    /**
     * Cancel only dismisses and never calls the listener.
     */
    private void onCancelClick(View v) {
        popupWindow.dismiss();
    }

    private void onFirstActionClick(View v) {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onSecondAction();
        }
    }

    private void onSecondActionClick(View v) {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onSecondAction();
        }
    }

    private void onThirdActionClick(View v) {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onFirstAction();
        }
    }

    private void onFourthActionClick(View v) {
        popupWindow.dismiss();
        if (listener != null) {
            listener.onFirstAction();
        }
    }

    /**
     * On the fresh instance that show creates, the popup is not yet showing, so this path shows
     * it; the dismiss branch applies only if toggle runs again on the same instance. Gravity 81
     * with zero offsets places it within the window of target.
     */
    private ActionPopupWindow toggle(View target) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAtLocation(target, 81, 0, 0);
        }
        return this;
    }

    /**
     * Callers get one of these two callbacks only after the popup is already dismissed; a null
     * listener turns every action into a plain dismiss.
     */
    public interface PopupActionListener {
        void onFirstAction();

        void onSecondAction();
    }
}
