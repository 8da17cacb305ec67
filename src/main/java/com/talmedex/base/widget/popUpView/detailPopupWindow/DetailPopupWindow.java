/*
 * A RelativeLayout that inflates detail_popview into itself and is shown inside a full-screen
 * PopupWindow as a single-choice list of CarConditionPopupItem, rendered by DetailAdapter. The
 * constructor copies the list, builds the views and then the popup. Tapping a row moves the
 * selected flag from selectedItem to the tapped item by matching id. Confirm hands selectedItem to
 * OnSelectedItemListener and closes; cancel only closes. toggle shows or hides the popup, and on
 * show it rebuilds selectedItem from the items' flags, because dismiss clears it.
 */
package com.talmedex.base.widget.popUpView.detailPopupWindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmedex.base.R;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ScreenUtils;

import app.log2.LogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import carcondition.CarConditionPopupItem;

public class DetailPopupWindow extends RelativeLayout {
    /**
     * A new list, but addAll copies references, so the selected flags set here change the caller's
     * item objects too.
     */
    private List<CarConditionPopupItem> items;
    private Context context;
    private String title;
    private PopupWindow popupWindow;
    private DetailAdapter detailAdapter;
    private TextView confirmButton;
    private TextView cancelButton;
    private RecyclerView recyclerView;
    private TextView titleView;

    private OnSelectedItemListener selectedItemListener;
    // Caps the list at four rows of 50dp when there are more items
    private void updateRecyclerHeight(){
        if(recyclerView!=null && detailAdapter!=null){
            if(items.size()<=4){
                return;
            }
            LayoutParams layoutParams = (LayoutParams) recyclerView.getLayoutParams();
            layoutParams.height = ScreenUtils.dpToPxInt(context,50) * 4;
            recyclerView.setLayoutParams(layoutParams);
            recyclerView.requestLayout();
        }
    }

    private void initPopupWindow(){
        // The height is the screen height plus the navigation bar plus 100dp. For example, a
        // 1920px screen with a 126px bar at 3x density gives 1920 + 126 + 300 = 2346px. Turning
        // clipping off lets the popup draw past the screen bounds.
        int popupHeight = ScreenUtils.getScreenHeight() +
                ScreenUtils.getNavigatorHeight(ApplicationUtils.getInstance().getApplication()) +
                        ScreenUtils.dpToPxInt(ApplicationUtils.getInstance().getApplication(),100);
        popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT,popupHeight);
        // Together with outside-touchable and focusable, the background lets taps outside the
        // popup and the back key close it. On older Android versions outside taps are only handled
        // when a background is set.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setClippingEnabled(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Let the popup lay out over the whole screen
            try {
                // This sets a private framework field by reflection. If the field is missing or
                // not accessible, the error is logged and the popup keeps its default placement.
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(popupWindow, true);
            } catch (NoSuchFieldException e) {
                LogUtils.error("Error",e);
            } catch (IllegalAccessException e) {
                LogUtils.error("Error",e);
            }
        }
    }

    private View contentView ;
    private void initView(){
        // Inflating with this as the root attaches the layout to this view, so the returned
        // contentView is this view itself.
        contentView = ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.detail_popview, this);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        cancelButton = contentView.findViewById(R.id.cancel);
        confirmButton = contentView.findViewById(R.id.right_button);
        titleView = contentView.findViewById(R.id.title);
        // A null or empty title keeps whatever text the layout defines.
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        // This must run after items is filled, which is why the constructor sets items before
        // calling initView.
        initSelectedItem();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares this same list, so its updateItem writes into items.
        detailAdapter = new DetailAdapter(items);
        detailAdapter.setClickCallBack(this::onItemClick);
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        recyclerView.setAdapter(detailAdapter);
        updateRecyclerHeight();
    }

    private CarConditionPopupItem selectedItem;
    /**
     * The first item whose flag is set wins. If no item is flagged, selectedItem keeps its current
     * value, which is null after dismiss or at construction.
     */
    private void initSelectedItem(){
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).selected){
                selectedItem = items.get(i);
                return;
            }
        }
    }

    /**
     * items and title are set before initView because initView reads both. initPopupWindow comes
     * last because the PopupWindow wraps this fully built view.
     */
    public DetailPopupWindow(Context context, List<CarConditionPopupItem> list, String title) {
        super(context);
        this.context = context;
        this.items = new ArrayList<>();
        this.items.addAll(list);
        this.title = title;
        initView();
        initPopupWindow();
    }

    /**
     * The old item is cleared before the new one is marked. Tapping the already selected item
     * clears it and then sets it again, so it stays selected.
     */
    private void onItemClick(CarConditionPopupItem item){
        updateItemSelected(selectedItem,false);
        updateItemSelected(item,true);
        selectedItem = item;
    }
    private void onCancelClick(View view){
       this.dismiss();
    }
    private void onConfirmClick(View view){
        // The listener gets null when no item is selected. The listener must already be set,
        // because it is called without a null check.
        selectedItemListener.onSelected(selectedItem);
        this.dismiss();
    }
    /**
     * Items are matched by id, not by reference. The flag is written on the passed object, which
     * is then stored at the matching index and that row is rebound. Only the first match is
     * changed, and a null item or an id with no match does nothing.
     */
    private void updateItemSelected(CarConditionPopupItem item, boolean selected){
        if(item==null) return;
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).id==item.id){
                item.selected = selected;
                detailAdapter.updateItem(i,item);
                return;
            }
        }
    }

    public void dismiss(){
        // Only the reference is cleared; the items' selected flags stay as they are. The next
        // toggle therefore reselects the last tapped item, even if it was never confirmed.
        selectedItem = null;
        popupWindow.dismiss();
    }

    /**
     * The popup is centered in the parent's window. The method returns this, so a caller can chain
     * it after setup.
     */
    public DetailPopupWindow toggle(View parent){
        if(popupWindow.isShowing())this.dismiss();
        else {
            initSelectedItem();
            popupWindow.showAtLocation(parent, Gravity.CENTER,0,0);
        }
        return this;
    }
    public void setSelectedItemCallBack(OnSelectedItemListener onSelectedItemListener){
        this.selectedItemListener = onSelectedItemListener;
    }
    public interface OnSelectedItemListener {
        void onSelected(CarConditionPopupItem selectedItem);
    }
}
