package app.datastream;

import base.ListItem;

/**
 * The title row above the live data stream values (view type 3032, ShowEcuDataStreamTitleHolder).
 */
public class DataStreamHeaderItem extends ListItem {
    @Override
    public int getItemType() {
        return 3032;
    }
}
