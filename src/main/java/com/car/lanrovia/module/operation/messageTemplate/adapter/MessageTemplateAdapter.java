/*
 * Chooses a view holder and its layout for each view type the base adapter reports. 4001 creates
 * MessageTemplateTextHolder, 4002 MessageTemplateInputHolder, 4003 MessageTemplateListHolder, 4004
 * MessageTemplateButtonHolder and 4005 MessageTemplateButtonLayoutHolder. The activity uses it for
 * the main list, and MessageTemplateButtonLayoutHolder uses it again for its inner grid of
 * buttons.
 */
package com.car.lanrovia.module.operation.messageTemplate.adapter;

import android.view.ViewGroup;

import com.car.lanrovia.R;
import com.car.lanrovia.module.operation.messageTemplate.adapter.holder.MessageTemplateButtonHolder;
import com.car.lanrovia.module.operation.messageTemplate.adapter.holder.MessageTemplateButtonLayoutHolder;
import com.car.lanrovia.module.operation.messageTemplate.adapter.holder.MessageTemplateInputHolder;
import com.car.lanrovia.module.operation.messageTemplate.adapter.holder.MessageTemplateListHolder;
import com.car.lanrovia.module.operation.messageTemplate.adapter.holder.MessageTemplateTextHolder;
import com.customchad.library.adapter.base.BaseQuickAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;

import model.TemplateItem;

public class MessageTemplateAdapter extends BaseQuickAdapter<TemplateItem, BaseViewHolder<? extends TemplateItem>> {
    @Override
    protected BaseViewHolder<? extends TemplateItem> onCreateViewHolderByType(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 4001:
                return new MessageTemplateTextHolder(getItemView(R.layout.holder_message_template_text, parent));
            case 4002:
                return new MessageTemplateInputHolder(getItemView(R.layout.holder_message_template_input, parent));
            case 4003:
                return new MessageTemplateListHolder(getItemView(R.layout.holder_message_template_list, parent));
            case 4004:
                return new MessageTemplateButtonHolder(getItemView(R.layout.holder_message_template_button, parent));
            case 4005:
                return new MessageTemplateButtonLayoutHolder(getItemView(R.layout.holder_message_template_button_layout, parent));
        }
        // Any other view type ends here, so a new kind of item needs a matching case above or
        // binding it will throw.
        throw new IllegalStateException("invalid view type");
    }
}
