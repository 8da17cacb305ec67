/*
 * Lists the extra project items of a job order and keeps mItems in step with the row views in the
 * container. Items are bound to rows reused from a cache of detached views, or to new rows when
 * the cache is empty. Modify opens the shared job-order edit screen with type 3.
 * updateExtraServiceItem then rebuilds the rows from mItems. Delete removes row and item and
 * reports whether the section is empty. getPriceCost applies cost, discount and count per item.
 */
package com.car.lanrovia.saas.joborder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.joborder.view.itemview.SaasExtraServiceItemView;
import com.car.lanrovia.saas.project.activity.ModifyJobOrderProjectItemActivity;
import com.lanrovia.interfaces.saas.struct.ExtraProjectItem;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class AddServiceExtraDetailView extends AddServiceDetailView implements SaasExtraServiceItemView.SaasExtraServiceItemListener {
    /**
     * Detached rows awaiting reuse; filled by clearContainer and deletes, drained from the front
     * when rows are added.
     */
    private List<SaasExtraServiceItemView> mCacheViews = new ArrayList<>();
    private List<ExtraProjectItem> mItems = new ArrayList<>();

    public AddServiceExtraDetailView(@NonNull Context context) {
        super(context);
    }

    public AddServiceExtraDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AddServiceExtraDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each child is cast to SaasExtraServiceItemView, so only rows added by this class may live in
     * the container.
     */
    public void clearContainer() {
        for (int i = 0; i < mContainerView.getChildCount(); i++) {
            mCacheViews.add((SaasExtraServiceItemView)mContainerView.getChildAt(i));
        }
        mContainerView.removeAllViews();
        mItems.clear();
    }

    @Override
    protected void setServiceType() {
        // Type 3 is passed to the listener on add and is the same type code sent with modify
        // requests.
        mServiceType = 3;
        mTitleView.setText(R.string.extra_project);
    }

    public List<ExtraProjectItem> getItems() {
        return mItems;
    }

    @Override
    public float getPriceCost() {
        float priceCost = 0.0f;
        for (ExtraProjectItem extraProjectItem : mItems) {
            // cost is divided by 100 and then multiplied by discount and count as stored; e.g.
            // cost 5000, discount 1 and count 2 give 100.
            priceCost += (extraProjectItem.cost / 100.0f) * (extraProjectItem.discount) * extraProjectItem.count;
        }

        return priceCost;
    }

    public void addExtraServiceItem(ExtraProjectItem item) {
        // A missing or non-positive item_id falls back to id. update matching relies on this,
        // because it compares both fields.
        if (item.item_id <= 0) {
            item.item_id = item.id;
        }
        mItems.add(item);
        _addExtraServiceItem(item);
    }

    private void _addExtraServiceItem(ExtraProjectItem item) {
        SaasExtraServiceItemView saasExtraServiceItemView;
        if (mCacheViews.isEmpty()) {
            saasExtraServiceItemView = new SaasExtraServiceItemView(getContext());
        } else {
            saasExtraServiceItemView = mCacheViews.remove(0);
        }
        saasExtraServiceItemView.setEnableEdit(mEnableEdit);
        saasExtraServiceItemView.setExtraItem(item);
        // addView must come first; after it the row's params are LinearLayout params that can be
        // cast and given 10dp top and 15dp side margins.
        mContainerView.addView(saasExtraServiceItemView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) saasExtraServiceItemView.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.dpToPxInt(getContext(), 10);
        layoutParams.leftMargin = ScreenUtils.dpToPxInt(getContext(), 15);
        layoutParams.rightMargin = ScreenUtils.dpToPxInt(getContext(), 15);
        saasExtraServiceItemView.setLayoutParams(layoutParams);
        saasExtraServiceItemView.setListener(this);
    }

    @Override
    public void saasExtraServiceItemViewDidClickModify(SaasExtraServiceItemView item) {
        // 请求修改数据
        ModifyJobOrderProjectItemActivity.
                startActivityForResult(ApplicationUtils.getInstance().getTopActivity(),
                4000,
                3,
                item.getItem());
    }

    @Override
    public void saasExtraServiceItemViewDidClickDelete(SaasExtraServiceItemView item) {
        removeExtraServiceItemView(item);
    }

    /**
     * The cache is cleared once mItems is empty, so the flag sent to the listener is true exactly
     * when the last item was just removed.
     */
    private void removeExtraServiceItemView(SaasExtraServiceItemView item) {
        mCacheViews.add(item);
        mContainerView.removeView(item);
        if (item.getItem() != null) {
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
     * An entry is replaced only when both id and item_id match. All rows are then rebuilt in list
     * order, and the removed views are not returned to the cache.
     */
    public void updateExtraServiceItem(ExtraProjectItem modifiedItem) {
        if (modifiedItem == null) {
            return;
        }

        mContainerView.removeAllViews();
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).id == modifiedItem.id && mItems.get(i).item_id == modifiedItem.item_id) {
                mItems.set(i, modifiedItem);
            }
            _addExtraServiceItem(mItems.get(i));
        }

    }
}
