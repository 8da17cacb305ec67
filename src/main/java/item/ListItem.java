package item;

import com.talmedex.core.lua.model.template.YSUIMessageExpandList;

import model.TemplateItem;

/**
 * A selection message of the template screen (view type 4003): its options and the chosen one.
 */
public class ListItem extends TemplateItem {
    public YSUIMessageExpandList getExpand() {
        return (YSUIMessageExpandList) message.getExpandUIMessage();
    }

    @Override
    public int getItemType() {
        return 4003;
    }
}
