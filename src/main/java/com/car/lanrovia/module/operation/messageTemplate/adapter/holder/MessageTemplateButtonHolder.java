/*
 * Shows one ButtonActionItem as a clickable label: the action's name is displayed, and a click
 * passes that same action object to the YSLuaHandler singleton.
 */
package com.car.lanrovia.module.operation.messageTemplate.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.core.lua.model.template.YSLuaHandler;

import item.ButtonActionItem;

public class MessageTemplateButtonHolder extends BaseViewHolder<ButtonActionItem> {

    private TextView mTitle;

    public MessageTemplateButtonHolder(View itemView) {
        super(itemView);
        mTitle = itemView.findViewById(2131296550);
    }

    @Override
    public void setData(ButtonActionItem data) {
        super.setData(data);
        mTitle.setText(data.action.name);
        // The listener is replaced on every bind, so a recycled holder always invokes the action
        // of the item it now shows.
        mTitle.setOnClickListener(v -> {
            YSLuaHandler.getInstance().invokeButtonAction(data.action);
        });
    }
}
