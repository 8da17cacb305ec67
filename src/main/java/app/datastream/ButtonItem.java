package app.datastream;

import base.ListItem;

/**
 * The closing button row of the data stream list (view type 3031, ShowEcuDataStreamButtonHolder).
 */
public class ButtonItem extends ListItem {
    @Override
    public int getItemType() {
        return 3031;
    }
}
