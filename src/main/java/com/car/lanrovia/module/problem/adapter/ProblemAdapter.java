/*
 * Maps each list view type to its row holder and layout for the problem and message lists; both
 * message fragments use this adapter with their own load listeners. Eight types are known, from
 * the brand-platform row through user info, comments and the two kinds of message row. Any other
 * type throws IllegalStateException when the row is created.
 */
package com.car.lanrovia.module.problem.adapter;

import android.view.ViewGroup;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.holder.NoDataViewHolder;
import com.car.lanrovia.module.problem.holder.BrandPlatformHolder;
import com.car.lanrovia.module.problem.holder.InteractiveMessageHolder;
import com.car.lanrovia.module.problem.holder.ProblemCommentHolder;
import com.car.lanrovia.module.problem.holder.ProblemCommentTitleHolder;
import com.car.lanrovia.module.problem.holder.ProblemLastCommentHolder;
import com.car.lanrovia.module.problem.holder.ProblemUserInfoHolder;
import com.car.lanrovia.module.problem.holder.SystemMessageHolder;
import com.customchad.library.adapter.base.BaseQuickAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;

import base.ListItem;

public class ProblemAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder<? extends ListItem>> {
    @Override
    protected BaseViewHolder<? extends ListItem> onCreateViewHolderByType(ViewGroup parent, int viewType) {
        // The title, last-comment and no-data rows are their text view alone (their holders size
        // it as the row).
        switch (viewType) {
            case 2000:
                // Type 2000 uses the same ask_item layout and holder that AskAdapter builds for
                // that type, so both adapters draw this row alike.
                return new BrandPlatformHolder(getItemView(R.layout.ask_item, parent));
            case 2001:
                return new ProblemUserInfoHolder(getItemView(R.layout.problem_user_info_item, parent));
            case 2002:
                return new ProblemCommentTitleHolder(getItemView(R.layout.problem_comment_title_item, parent));
            case 2003:
                return new ProblemCommentHolder(getItemView(R.layout.problem_comment_item, parent));
            case 2004:
                return new ProblemLastCommentHolder(getItemView(R.layout.problem_last_comment_item, parent));
            // 1009 sits outside the 2000 range but is handled here too: it gets the shared no-data
            // holder with this list's own layout.
            case 1009:
                return new NoDataViewHolder(getItemView(R.layout.problem_no_data_item, parent));
            case 2005:
                return new InteractiveMessageHolder(getItemView(R.layout.tool_item_diagnostics, parent));
            case 2006:
                return new SystemMessageHolder(getItemView(R.layout.system_message_item, parent));

            default:
                throw new IllegalStateException("invalid view type");
        }
    }
}
