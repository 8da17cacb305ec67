/*
 * Shows a list of OptionItem choices in a full-width PopupWindow at the bottom of the screen, with
 * cancel and confirm buttons. The constructor copies the items, wires the list and buttons, then
 * wraps this view in the popup. A row click moves the selected flag from the current choice to the
 * clicked item through the adapter, and confirm passes the choice to the callback and closes. The
 * choice is dropped on close and looked up again from the selected flags each time show opens the
 * popup.
 */
package popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmedex.base.R;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.widget.popUpView.recyclerPopupWindow.adapter.RecyclerAdapter;

import app.log2.LogUtils;
import option.OptionItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RecyclerPopupView extends RelativeLayout {
    private Context context;
    private PopupWindow popupWindow;
    private View rootView;
    private RecyclerView recyclerView;
    private TextView cancelButton, confirmButton;
    private ItemSelectedCallback listener;
    private RecyclerAdapter adapter;
    private List<OptionItem> items = new ArrayList<>();
    private OptionItem selectedItem;
    public RecyclerPopupView(Context context, List<OptionItem> itemList) {
        super(context);
        this.context = context;
        // The list is copied, so later additions or removals on itemList are not seen here, but
        // the OptionItem objects are shared and their selected flags are changed in place.
        items.addAll(itemList);
        // Order matters: initViews inflates the content into this view and sets up the adapter,
        // and setupPopupWindow then wraps this view as the popup's content.
        initViews();
        setupPopupWindow();
    }

    private void setupPopupWindow() {
        popupWindow = new PopupWindow(this,  RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight() + ScreenUtils.getNavigatorHeight(ApplicationUtils.getInstance().getApplication()) + ScreenUtils.dpToPxInt(ApplicationUtils.getInstance().getApplication(), 100f));//高度包含手机的导航栏的高度和100dp
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setClippingEnabled(false);//为true时popupwindow边界不能超出屏幕区域，为false的时可以把popupwindow扩大在屏幕外面位置。
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        //在Android 5.0及以上通过反射设置mLayoutInScreen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // mLayoutInScreen is a private PopupWindow field reached through reflection; if it
                // is missing or cannot be set, only the message is logged and the popup still
                // works without it.
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(popupWindow, true);
            } catch (NoSuchFieldException e) {
                LogUtils.info("Error", e.getMessage());
            } catch (IllegalAccessException e) {
                LogUtils.info("Error", e.getMessage());
            }
        }

    }

    private void initViews() {
        rootView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.recycler_popview, this);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        cancelButton = rootView.findViewById(R.id.cancel);
        confirmButton = rootView.findViewById(R.id.right_button);
// Find the initially selected item
        findSelectedItem();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerAdapter(items);
        adapter.setClickCallBack(this::onItemClick);
        cancelButton.setOnClickListener(this::onCancelClick);
        confirmButton.setOnClickListener(this::onConfirmClick);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Takes the first item whose selected flag is set; if none is set, selectedItem keeps its
     * current value, which is null after construction or dismiss.
     */
    private void findSelectedItem() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected) {
                selectedItem = items.get(i);
                break;
            }
        }
    }
    private void onItemClick(OptionItem item) {
// Uncheck previously selected item
        if (selectedItem != null) {
            updateItemState(selectedItem, false);
        }
// Check newly selected item
        updateItemState(item, true);
        selectedItem = item;
    }

    private void onCancelClick(View v) {
        dismiss();
    }
    private void onConfirmClick(View v) {
// Handle confirm action with selectedItem
        listener.onItemSelected(selectedItem);
        dismiss(); // Close popup after confirmation
    }

    /**
     * Finds the position by id rather than by reference, sets the flag on the passed object and
     * gives that object to the adapter at the first matching position; with no match nothing
     * changes.
     */
    private void updateItemState(OptionItem item, boolean isSelected) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == item.id) {
                item.selected = isSelected;
                adapter.updateItem(i, item);
                break;
            }
        }
    }

    public void dismiss() {
        // The remembered choice is dropped on close, even though the item's selected flag may
        // still be set.
        selectedItem = null;
        popupWindow.dismiss();
    }

    public RecyclerPopupView show(View rootView) {
        if (popupWindow.isShowing()) {
            this.dismiss();
        } else {
            // Example: A is flagged, the user clicks B and then cancels; the flags are now A false
            // and B true, so this lookup picks B as the choice.
            findSelectedItem();
            this.popupWindow.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        return this;
    }

    public interface ItemSelectedCallback {
        public void onItemSelected(OptionItem item);
    }

    public void setSelectedItemCallBack(ItemSelectedCallback callback){
        listener = callback;
    }
}
