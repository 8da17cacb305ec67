package item;

import model.TemplateItem;

/**
 * A plain text message of the template screen (view type 4001).
 */
public class TextItem extends TemplateItem {
    @Override
    public int getItemType() {
        return 4001;
    }
}
