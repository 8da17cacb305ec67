/*
 * Turns each row's view type code into a holder built on that holder's own item layout, so one
 * list can mix the row kinds named in the cases. Both constructors only forward to the
 * scroll-view-aware base adapter. The single override is where a new row kind is registered, as a
 * type code paired with its holder and layout.
 */
package com.car.lanrovia.module.main.adapter;

import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.holder.FloatViewHolder;
import com.car.lanrovia.module.main.holder.NoDataViewHolder;
import com.car.lanrovia.module.main.holder.TeslaDataItemHolder;
import com.car.lanrovia.module.problem.holder.ProblemHolder;
import com.car.lanrovia.module.publicTestingPlan.holder.FuncListTipViewHolder;
import com.car.lanrovia.module.publicTestingPlan.holder.FuncListTitleViewHolder;
import com.car.lanrovia.module.publicTestingPlan.holder.FuncListViewHolder;
import com.customchad.library.adapter.base.BaseNestedScrollViewQuickAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;

import base.ListItem;

/**
 * The shared list adapter of the problem lists, the public testing plan and the Tesla data grid. With a
 * scroll view given, load-more follows that scroll view; with null, the list's own settings hold.
 */
public class BaseMainAdapter extends BaseNestedScrollViewQuickAdapter<ListItem, BaseViewHolder<? extends ListItem>> {

    /**
     * Load-more is tied to the given scroll view, and no scroll change listener is passed on.
     */
    public BaseMainAdapter(NestedScrollView nestedScrollView) {
        super(nestedScrollView);
    }

    /**
     * Works like the one-argument form, but also forwards the listener to the base adapter along
     * with the scroll view.
     */
    public BaseMainAdapter(NestedScrollView nestedScrollView, NestedScrollView.OnScrollChangeListener listener) {
        super(nestedScrollView, listener);
    }

    @Override
    protected BaseViewHolder<? extends ListItem> onCreateViewHolderByType(ViewGroup parent, int viewType) {
        // The codes are not contiguous (1006, 1007, 1009, 1013, then 1015 to 1017). Adding a row
        // kind means adding a case here, because a type with no case reaches default.
        switch (viewType) {
            case 1006:
                return new FloatViewHolder(getItemView(2131493288, parent));
            case 1007:
                return new ProblemHolder(getItemView(2131493300, parent));
            case 1009:
                return new NoDataViewHolder(getItemView(R.layout.ask_item, parent));
            case 1013:
                return new TeslaDataItemHolder(getItemView(R.layout.item_tesla_data_view, parent));
            case 1015:
                return new FuncListTitleViewHolder(getItemView(R.layout.item_view_public_testing_func_title, parent));
            case 1016:
                return new FuncListTipViewHolder(getItemView(R.layout.item_view_public_testing_func_tip, parent));
            case 1017:
                return new FuncListViewHolder(getItemView(R.layout.item_view_public_testing_func, parent));
            default:
                // A type with no case fails with this exception when its row is created, instead
                // of showing an empty row.
                throw new IllegalStateException("invalid view type");
        }
    }
}
