package layoutpopup;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * A popup that shows one layout over the whole window; a click on the view with the given id closes it.
 */
public class LayoutPopup {
    private final PopupWindow popupWindow;

    public LayoutPopup(Context context, @LayoutRes int layout, @IdRes int closeViewId) {
        View content = LayoutInflater.from(context).inflate(layout, null);
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View closeView = content.findViewById(closeViewId);
        if (closeView != null) {
            closeView.setOnClickListener(v -> popupWindow.dismiss());
        }
    }

    public void show(View anchor) {
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
