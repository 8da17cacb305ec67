package item;

import com.talmedex.core.lua.model.template.YSButtonAction;

import java.util.List;

import model.TemplateItem;

/**
 * The row of buttons that the Lua handler sends to the template screen (view type 4005).
 */
public class ButtonLayoutItem extends TemplateItem {
    public final List<YSButtonAction> buttons;

    public ButtonLayoutItem(List<YSButtonAction> buttons) {
        this.buttons = buttons;
    }

    @Override
    public int getItemType() {
        return 4005;
    }
}
