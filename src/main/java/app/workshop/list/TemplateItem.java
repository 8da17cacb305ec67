/*
 * Immutable row that wraps one ItemTemplate for the template list. All three decoration overrides
 * return false, so the row has no dividers and can't be swiped.
 */
package app.workshop.list;

import com.lanrovia.interfaces.saas.struct.ItemTemplate;

import base.ListItem;

/**
 * A project template row of ProjectTemplateManagementActivity, type 2016 (TemplateManagementHolder).
 */
public class TemplateItem extends ListItem {
    private final ItemTemplate template;

    public TemplateItem(ItemTemplate template) {
        this.template = template;
    }

    public ItemTemplate getTemplate() {
        return template;
    }

    @Override
    public int getItemType() {
        return 2016;
    }

    @Override
    public boolean hasTopDivider() {
        return false;
    }

    @Override
    public boolean isSwipeable() {
        return false;
    }

    @Override
    public boolean hasBottomDivider() {
        return false;
    }
}
