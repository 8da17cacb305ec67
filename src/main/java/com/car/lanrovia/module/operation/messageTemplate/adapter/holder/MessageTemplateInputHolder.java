/*
 * Binds an InputItem to a titled text field with a clear icon. Each edit writes the text back into
 * the item's message and sends that message to the YSLuaHandler singleton, so the handler holds
 * the field's current value. The clear icon shows only while the trimmed text is non-empty.
 */
package com.car.lanrovia.module.operation.messageTemplate.adapter.holder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.core.lua.model.template.YSLuaHandler;

import item.InputItem;

public class MessageTemplateInputHolder extends BaseViewHolder<InputItem> {
    private EditText mEditText;
    private TextView mTitle;
    private ImageView mDelete;
    private TextWatcher mWatcher;

    public MessageTemplateInputHolder(View itemView) {
        super(itemView);
        mEditText = itemView.findViewById(R.id.cet_index);
        mTitle = itemView.findViewById(R.id.tv_title);
        mDelete = itemView.findViewById(R.id.iv_delete);
    }

    @Override
    public void setData(InputItem data) {
        super.setData(data);
        // The previous watcher is removed first; otherwise, when the holder is recycled, the old
        // item's watcher would fire on the new text and write it into the wrong message.
        if (mWatcher != null) {
            mEditText.removeTextChangedListener(mWatcher);
        }
        mEditText.setHint(data.getExpand().tips);
        // setText runs before the new watcher is attached, so filling in the default text sends no
        // update.
        mEditText.setText(data.getExpand().default_text);
        mTitle.setText(data.message.text);

        mWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty, so "  " hides the icon, but the untrimmed
                // string is still stored and sent.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    mDelete.setVisibility(View.GONE);
                } else {
                    mDelete.setVisibility(View.VISIBLE);
                }
                data.message.setDefaultText(s.toString());
                YSLuaHandler.getInstance().updateUIMessage(data.message);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mEditText.addTextChangedListener(mWatcher);

        mDelete.setOnClickListener(v -> {
            // Clearing goes through setText, which fires the watcher, so the empty value is stored
            // and sent as well.
            mEditText.setText("");
        });
    }
}
