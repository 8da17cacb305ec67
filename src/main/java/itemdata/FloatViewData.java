package itemdata;

import base.ListItem;

/**
 * An empty row of a given height that keeps room for a floating view (view type 1006: FloatViewHolder,
 * which posts FLOAT_Y once it is laid out).
 */
public class FloatViewData extends ListItem {
    private int height;

    public FloatViewData setHeight(int height) { this.height = height; return this; }

    public int getHeight() { return height; }

    @Override
    public int getItemType() {
        return 1006;
    }
}
