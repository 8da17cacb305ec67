/*
 * Static shortcuts that build one of several popup views from a list of items, connect the
 * caller's selection listener through a method reference and show it anchored to the given view.
 * showPopup reuses showPopupWithTitle with an empty title, and showLayoutPopup shows a layout
 * resource with a title view id instead of an item list.
 */
package app.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.talmedex.base.widget.popUpView.detailPopupWindow.DetailPopupWindow;

import java.util.List;

import carcondition.CarConditionPopupItem;

import option.OptionItem;

import layoutpopup.LayoutPopup;

import popup.RecyclerPopupView;
import popup.TitledPopupView;

public class PopupHelper {
    public static void showPopupWithTitle(Context context, View v, String title, List<CarConditionPopupItem> items, DetailPopupWindow.OnSelectedItemListener listener){
        DetailPopupWindow popupWindow = new DetailPopupWindow(context, items, title);
        // Unlike the other helpers, this one opens the popup with toggle(v) rather than show(v).
        popupWindow.setSelectedItemCallBack(listener::onSelected);
        popupWindow.toggle(v);
    }
    public static void showPopup(Context context, View v, List<CarConditionPopupItem> items, DetailPopupWindow.OnSelectedItemListener listener){
        showPopupWithTitle(context,v,"",items,listener);
    }
    public static void showSimplePopup(Context context, View v, List<OptionItem> items, RecyclerPopupView.ItemSelectedCallback listener){
        RecyclerPopupView popupView = new RecyclerPopupView(context, items);
        popupView.setSelectedItemCallBack(listener::onItemSelected);
        popupView.show(v);
    }
    public static void showTitledPopup(Context context, View v, List<OptionItem> items, String title, RecyclerPopupView.ItemSelectedCallback listener){
        TitledPopupView popupView = new TitledPopupView(context, items, title);
        popupView.setSelectedItemCallBack(listener::onItemSelected);
        popupView.show(v);
    }

    /**
     * As the annotations require, layout must be a layout resource and titleResId a view id; no
     * selection listener is attached here.
     */
    public static void showLayoutPopup(Context context, View v, @LayoutRes int layout, @IdRes int titleResId) {
        LayoutPopup layoutPopup = new LayoutPopup(context, layout, titleResId);
        layoutPopup.show(v);
    }

}
