package item;

import com.talmedex.core.lua.model.template.YSUIMessageExpandInput;

import model.TemplateItem;

/**
 * An input message of the template screen (view type 4002): title, hint and the text typed so far.
 */
public class InputItem extends TemplateItem {
    public YSUIMessageExpandInput getExpand() {
        return (YSUIMessageExpandInput) message.getExpandUIMessage();
    }

    @Override
    public int getItemType() {
        return 4002;
    }
}
