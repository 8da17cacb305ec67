/*
 * Maps the search page's integer view types to view holders, inflating each row from a layout
 * resource through getItemView. The base adapter calls onCreateViewHolderByType whenever it needs
 * a new row for a type.
 */
package com.car.lanrovia.module.search.adpater;

import android.view.ViewGroup;

import com.car.lanrovia.module.main.holder.FloatViewHolder;
import com.car.lanrovia.module.problem.holder.ProblemHolder;
import com.car.lanrovia.module.search.holder.SearchHotWordHolder;
import com.car.lanrovia.module.search.holder.SearchTitleHolder;
import com.customchad.library.adapter.base.BaseQuickAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;

import base.ListItem;

/**
 * 搜索页面的适配器
 */
public class SearchAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder<? extends ListItem>> {
    @Override
    protected BaseViewHolder<? extends ListItem> onCreateViewHolderByType(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2001:
                return new SearchHotWordHolder(getItemView(2131493310, parent));
            case 1007:
                return new ProblemHolder(getItemView(2131493300, parent));
            case 1006:
                return new FloatViewHolder(getItemView(2131493288, parent));
            case 2000:
                // The title holder inflates the same layout id as case 1006 and then looks up its
                // own title view inside it.
                return new SearchTitleHolder(getItemView(2131493288, parent));
            default:
                // Any view type without a case here fails fast, so each new list item type needs a
                // matching case.
                throw new IllegalStateException("invalid view type");
        }
    }
}
