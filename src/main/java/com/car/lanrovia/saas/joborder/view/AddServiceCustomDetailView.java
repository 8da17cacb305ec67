/*
 * Lists the user-defined ("other") project items of a job order and keeps mItems in step with the
 * row views shown in the container. Adding an item binds it to a row taken from a small cache of
 * detached rows, or to a new row when the cache is empty. The modify button opens an edit screen;
 * updateCustomServiceItem then rebuilds every row from mItems. Delete removes both row and item
 * and tells the listener whether any items remain. getPriceCost sums the raw cost of every item.
 */
package com.car.lanrovia.saas.joborder.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.joborder.view.itemview.SaasCustomServiceItemView;
import com.car.lanrovia.saas.project.activity.AddOrModifyCustomProjectItemActivity;
import com.lanrovia.interfaces.saas.struct.CustomProjectItem;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class AddServiceCustomDetailView extends AddServiceDetailView implements SaasCustomServiceItemView.SaasCustomServiceItemListener {
    /**
     * Detached row views kept for reuse; filled by clearContainer and by deletes, drained from the
     * front by _addCustomServiceItem.
     */
    private List<SaasCustomServiceItemView> mCacheViews = new ArrayList<>();
    private List<CustomProjectItem> mItems = new ArrayList<>();

    public AddServiceCustomDetailView(@NonNull Context context) {
        super(context);
    }

    public AddServiceCustomDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AddServiceCustomDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Every child is cast to SaasCustomServiceItemView, so the container must only ever hold rows
     * added by this class.
     */
    public void clearContainer() {
        for (int i = 0; i < mContainerView.getChildCount(); i++) {
            mCacheViews.add((SaasCustomServiceItemView)mContainerView.getChildAt(i));
        }
        mContainerView.removeAllViews();
        mItems.clear();
    }

    @Override
    protected void setServiceType() {
        // Type 4 is what didClickAdd passes to the listener, so the listener can tell this section
        // apart from its siblings.
        mServiceType = 4;
        mTitleView.setText(R.string.other_project);
    }

    public List<CustomProjectItem> getItems() {
        return mItems;
    }

    @Override
    public float getPriceCost() {
        float priceCost = 0.0f;
        // Unlike the other sections, cost is summed as stored, with no discount or count applied.
        for (CustomProjectItem customProjectItem : mItems) {
            priceCost += customProjectItem.cost;
        }

        return priceCost;
    }

    public void addCustomServiceItem(CustomProjectItem item) {
        // Fills an empty display name from name before storing, so every stored item has a
        // non-empty item_name when name has one.
        if (TextUtils.isEmpty(item.item_name)) {
            item.item_name = item.name;
        }
        mItems.add(item);
        _addCustomServiceItem(item);
    }

    public void _addCustomServiceItem(CustomProjectItem item) {
        SaasCustomServiceItemView saasCustomServiceItemView;
        if (mCacheViews.isEmpty()) {
            saasCustomServiceItemView = new SaasCustomServiceItemView(getContext());
        } else {
            saasCustomServiceItemView = mCacheViews.remove(0);
        }
        saasCustomServiceItemView.setEnableEdit(mEnableEdit);
        saasCustomServiceItemView.setCustomItem(item);
        mContainerView.addView(saasCustomServiceItemView);
        // The params can be cast to the LinearLayout type only after addView, because the
        // container creates them then.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) saasCustomServiceItemView.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.dpToPxInt(getContext(), 10);
        layoutParams.leftMargin = ScreenUtils.dpToPxInt(getContext(), 15);
        layoutParams.rightMargin = ScreenUtils.dpToPxInt(getContext(), 15);
        saasCustomServiceItemView.setLayoutParams(layoutParams);
        saasCustomServiceItemView.setListener(this);
    }

    @Override
    public void saasCustomServiceItemViewDidClickModify(SaasCustomServiceItemView item) {
        // 请求修改数据
        AddOrModifyCustomProjectItemActivity.startActivityForResult(ApplicationUtils.getInstance().getTopActivity(),
                6000,
                item.getItem());
    }

    @Override
    public void saasCustomServiceItemViewDidClickDelete(SaasCustomServiceItemView item) {
        removeCustomServiceItemView(item);
    }

    /**
     * The deleted row goes into the cache, but the cache is emptied when no items remain. The flag
     * passed to the listener is therefore true exactly when the section has become empty.
     */
    private void removeCustomServiceItemView(SaasCustomServiceItemView item) {
        mCacheViews.add(item);
        mContainerView.removeView(item);
        if (item.getItem() != null) {
            // List.remove uses equals, so only the first matching item is dropped.
            mItems.remove(item.getItem());
        }
        if (mItems.isEmpty()) {
            mCacheViews.clear();
        }

        // 通知内容已变化
        if (mListener != null && mListener.get() != null) {
            mListener.get().addServiceDetailViewContentDidChange(this, mCacheViews.isEmpty());
        }
    }

    /**
     * Rebuilds the whole container instead of patching one row. Each entry whose id matches is
     * replaced, and the removed views are not cached, so rows not covered by the cache are newly
     * created.
     */
    public void updateCustomServiceItem(CustomProjectItem modifiedCustomProjectItem) {
        if (modifiedCustomProjectItem == null) {
            return;
        }

        mContainerView.removeAllViews();
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).id == modifiedCustomProjectItem.id) {
                mItems.set(i, modifiedCustomProjectItem);
            }
            _addCustomServiceItem(mItems.get(i));
        }


    }


}
