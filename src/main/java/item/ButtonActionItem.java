package item;

import com.talmedex.core.lua.model.template.YSButtonAction;

import model.TemplateItem;

/**
 * One button of the template screen's button row (view type 4004).
 */
public class ButtonActionItem extends TemplateItem {
    public final YSButtonAction action;

    public ButtonActionItem(YSButtonAction action) {
        this.action = action;
    }

    @Override
    public int getItemType() {
        return 4004;
    }
}
