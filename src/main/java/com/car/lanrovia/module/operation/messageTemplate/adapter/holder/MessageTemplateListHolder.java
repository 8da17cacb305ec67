/*
 * Binds a ListItem to a tappable field that shows the current choice and opens a popup of options.
 * The popup lists every entry of the item's expand data and marks the one whose id equals
 * default_id. Picking one stores its id on the message, sends the message to YSLuaHandler and
 * redraws the field from getDefaultText.
 */
package com.car.lanrovia.module.operation.messageTemplate.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.core.lua.model.template.YSLuaHandler;
import com.talmedex.core.lua.model.template.YSUIMessageExpandList;

import java.util.ArrayList;
import java.util.List;

import popup.RecyclerPopupView;
import option.OptionItem;

import item.ListItem;

public class MessageTemplateListHolder extends BaseViewHolder<ListItem> {
    private LinearLayout mLinearLayout;
    private TextView mTextView;
    private TextView mTitle;

    public MessageTemplateListHolder(View itemView) {
        super(itemView);
        mLinearLayout = itemView.findViewById(R.id.ll_edittext);
        mTextView = itemView.findViewById(R.id.cet_index);
        mTitle = itemView.findViewById(R.id.tv_title);
    }

    @Override
    public void setData(ListItem data) {
        super.setData(data);
        // String.valueOf shows a null default text as the text "null" instead of throwing.
        mTextView.setText(String.valueOf(data.getExpand().getDefaultText()));
        mTitle.setText(data.message.text);

        mLinearLayout.setOnClickListener(v -> {
            showRecyclerWindowDown(v, data);
        });
    }

    private void showRecyclerWindowDown(View view, ListItem data) {
        // The popup uses whichever activity ApplicationUtils reports as top, not the holder's own
        // context.
        FragmentActivity topActivity = ApplicationUtils.getInstance().getTopActivity();
        List<OptionItem> options = new ArrayList<>();
        for (YSUIMessageExpandList.YSListItem listItem : data.getExpand().item) {
            // Exactly the options whose id equals default_id are marked selected; no match leaves
            // none marked.
            options.add(new OptionItem(listItem.text, listItem.id, listItem.id == data.getExpand().default_id));
        }
        RecyclerPopupView recyclerPopupView = new RecyclerPopupView(topActivity, options);
        recyclerPopupView.setSelectedItemCallBack(item -> {
            data.message.setDefaultId(item.id);
            YSLuaHandler.getInstance().updateUIMessage(data.message);
            // The field text is read back from the expand data after setDefaultId, so it shows
            // what the message now holds.
            mTextView.setText(String.valueOf(data.getExpand().getDefaultText()));
        });
        recyclerPopupView.show(view);
    }
}
