/*
 * Shows a TextItem's message text in one TextView; String.valueOf turns a null text into "null"
 * instead of throwing.
 */
package com.car.lanrovia.module.operation.messageTemplate.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;

import item.TextItem;

public class MessageTemplateTextHolder extends BaseViewHolder<TextItem> {

    private TextView mTextView;

    public MessageTemplateTextHolder(View itemView) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.tv_content);
    }

    @Override
    public void setData(TextItem data) {
        super.setData(data);
        mTextView.setText(String.valueOf(data.message.text));
    }
}
