/*
 * Lists the maintenance project items of a job order and keeps mItems in step with the row views
 * in the container. Rows are reused from a cache of detached views or created when the cache is
 * empty. Each row reports modify and delete back to this view. Modify opens the shared job-order
 * edit screen with type 2, and updateMainServiceItem then rebuilds all rows from mItems. Delete
 * reports whether the section became empty. The section supplies both a discounted price total and
 * a summed time total.
 */
package com.car.lanrovia.saas.joborder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.car.lanrovia.saas.joborder.view.itemview.SaasMaintainServiceItemView;
import com.car.lanrovia.saas.project.activity.ModifyJobOrderProjectItemActivity;
import com.lanrovia.interfaces.saas.struct.ProjectItem;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class AddServiceMaintainDetailView extends AddServiceDetailView implements SaasMaintainServiceItemView.CustomProjectItemListener {
    /**
     * Detached rows kept for reuse; filled by clearContainer and deletes, taken from the front by
     * _addMainServiceItem.
     */
    private List<SaasMaintainServiceItemView> mCacheViews = new ArrayList<>();
    private List<ProjectItem> mItems = new ArrayList<>();

    public AddServiceMaintainDetailView(@NonNull Context context) {
        super(context);
    }

    public AddServiceMaintainDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AddServiceMaintainDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each child is cast to SaasMaintainServiceItemView, so the container must contain only rows
     * added by this class.
     */
    public void clearContainer() {
        for (int i = 0; i < mContainerView.getChildCount(); i++) {
            mCacheViews.add((SaasMaintainServiceItemView) mContainerView.getChildAt(i));
        }
        mContainerView.removeAllViews();
        mItems.clear();
    }

    @Override
    protected void setServiceType() {
        // Type 2 is sent to the listener on add and matches the type used for modify requests.
        mServiceType = 2;
        mTitleView.setText(R.string.main_project);
    }

    public List<ProjectItem> getItems() {
        return mItems;
    }

    @Override
    public float getPriceCost() {
        float priceCost = 0.0f;
        for (ProjectItem projectItem : mItems) {
            // discount is a percentage of cost; e.g. discount 80 on cost 200 adds 160, and
            // discount 100 charges full cost.
            priceCost += (projectItem.discount / 100.0f) * projectItem.cost;
        }

        return priceCost;
    }

    @Override
    public float getTimeCost() {
        float timeCost = 0.0f;
        for (ProjectItem projectItem : mItems) {
            // Time is summed as stored, with no discount; only this section overrides getTimeCost.
            timeCost += projectItem.time_cost;
        }

        return timeCost;
    }

    public void addMainServiceItem(ProjectItem item) {
        // A non-positive item_id is replaced with id so updateMainServiceItem can match on both
        // fields.
        if (item.item_id <= 0) {
            item.item_id = item.id;
        }
        mItems.add(item);
        _addMainServiceItem(item);
    }

    private void _addMainServiceItem(ProjectItem item) {
        SaasMaintainServiceItemView saasMaintainServiceItemView;
        if (mCacheViews.isEmpty()) {
            saasMaintainServiceItemView = new SaasMaintainServiceItemView(getContext());
        } else {
            saasMaintainServiceItemView = mCacheViews.remove(0);
        }
        // Unlike the other sections, the item is bound before the edit flag is applied to the row.
        saasMaintainServiceItemView.setProjectItem(item);
        saasMaintainServiceItemView.setEnableEdit(mEnableEdit);
        mContainerView.addView(saasMaintainServiceItemView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) saasMaintainServiceItemView.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.dpToPxInt(getContext(), 10);
        layoutParams.leftMargin = ScreenUtils.dpToPxInt(getContext(), 15);
        layoutParams.rightMargin = ScreenUtils.dpToPxInt(getContext(), 15);
        saasMaintainServiceItemView.setLayoutParams(layoutParams);
        saasMaintainServiceItemView.setListener(this);
    }

    public void customProjectItemViewDidClickAdd(SaasMaintainServiceItemView item) {

    }

    @Override
    public void customProjectItemViewDidClickModify(SaasMaintainServiceItemView item) {
        // 请求修改数据
        ModifyJobOrderProjectItemActivity.
                startActivityForResult(ApplicationUtils.getInstance().getTopActivity(),
                4000,
                2,
                item.getItem());
    }

    @Override
    public void customProjectItemViewDidClickDelete(SaasMaintainServiceItemView item) {
        removeMaintainServiceItemView(item);
    }

    /**
     * The removed row is cached unless no items remain, in which case the cache is cleared. The
     * listener's empty flag is therefore true only when this delete removed the last item.
     */
    private void removeMaintainServiceItemView(SaasMaintainServiceItemView item) {
        mCacheViews.add(item);
        mContainerView.removeView(item);
        if (item.getItem() != null) {
            // List.remove relies on equals and drops only the first matching entry.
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
     * Rebuilds every row from mItems, replacing each entry whose id and item_id both match. The
     * removed views are not cached, so rows are newly created unless earlier deletes left some in
     * the cache.
     */
    public void updateMainServiceItem(ProjectItem modifiedProjectItem) {
        if (modifiedProjectItem == null) {
            return;
        }

        mContainerView.removeAllViews();
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).id == modifiedProjectItem.id && mItems.get(i).item_id == modifiedProjectItem.item_id) {
                mItems.set(i, modifiedProjectItem);
            }
            _addMainServiceItem(mItems.get(i));
        }

    }
}
