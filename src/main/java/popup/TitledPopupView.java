/*
 * Presents a titled list of OptionItem choices in a full-width PopupWindow at the bottom of the
 * screen, tracking the choice through each item's defaultClick flag. The constructor copies the
 * items and stores the title, initViews builds the list and listeners, and setupPopupWindow wraps
 * this view. Row clicks move the flag to the clicked item through the adapter; confirm passes the
 * choice to the callback and closes, or shows a toast and stays open when nothing is chosen.
 * Closing clears the chosen item's flag, and because the OptionItem objects are shared, the caller
 * sees that change too.
 */
package popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmedex.base.R;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.popUpView.recyclerPopupWindow.adapter.RecyclerAdapter2;

import app.log2.LogUtils;
import option.OptionItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TitledPopupView extends RelativeLayout {
    private Context context;
    private PopupWindow popupWindow;
    private View rootView;
    private RecyclerView recyclerView;
    private TextView sureButton, titleView;
    private ImageView cancelView;
    private ItemSelectedCallback listener;
    private RecyclerAdapter2 adapter;
    private List<OptionItem> items = new ArrayList<>();
    private OptionItem selectedItem;
    private String title;
    public TitledPopupView(Context context, List<OptionItem> itemList, String title) {
        super(context);
        this.context = context;
        items.addAll(itemList);
        // title must be stored before initViews runs, because initViews reads it to fill the title
        // view.
        this.title = title;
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
                R.layout.recycler_popview2, this);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        sureButton = rootView.findViewById(R.id.sure);
        titleView = rootView.findViewById(R.id.title);
        cancelView = rootView.findViewById(R.id.cancel);
        // A null or empty title leaves whatever text the layout gives the title view.
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        // Find the initially selected item
        findSelectedItem();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerAdapter2(items);
        adapter.setClickCallBack(this::onItemClick);
        cancelView.setOnClickListener(this::onCancelClick);
        sureButton.setOnClickListener(this::onConfirmClick);
        recyclerView.setAdapter(adapter);
    }
    /**
     * Runs only from initViews, so only flags present at construction preselect an item; the first
     * item with defaultClick set wins.
     */
    private void findSelectedItem() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).defaultClick) {
                selectedItem = items.get(i);
                break;
            }
        }
    }
    private void onItemClick(OptionItem item) {
        // Uncheck previously selected item
        if (selectedItem != null) {
            // Unchecking first keeps at most one defaultClick flag set among the items changed
            // through this view.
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
        if(selectedItem != null){
            // listener is called without a null check, so setSelectedItemCallBack must be called
            // before confirming with a choice.
            listener.onItemSelected(selectedItem);
            dismiss(); // Close popup after confirmation
        }else{
            ToastUtil.toastText("请先选择检查模板项目");
        }
    }

    /**
     * Looks up the position by id, sets the flag on the passed object and refreshes that position
     * in the adapter; only the first matching position is updated.
     */
    private void updateItemState(OptionItem item, boolean isSelected) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).id == item.id) {
                item.defaultClick = isSelected;
                adapter.updateItem(i, item);
                break;
            }
        }
    }

    public void dismiss() {
        // Example: A starts with defaultClick, the user confirms A, and this clears A's flag; show
        // does not search again, so the reopened popup has no choice and confirm shows the toast
        // until a row is clicked.
        if (selectedItem != null) {
            updateItemState(selectedItem, false);
        }
        selectedItem = null;
        popupWindow.dismiss();
    }

    public TitledPopupView show(View rootView) {
        // Calling show while the popup is open closes it instead; it returns this for chaining.
        if (popupWindow.isShowing()) {
            this.dismiss();
        } else {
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
