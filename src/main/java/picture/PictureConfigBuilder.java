package picture;

import android.view.View;

import base.ListItem;

/**
 * A cell of the picture chooser row (view type 1002): a chosen picture's path, or the add cell,
 * with its size and click listener.
 */
public class PictureConfigBuilder extends ListItem {
    private int size;
    private String path;
    private boolean addButton;
    private View.OnClickListener clickListener;

    @Override
    public int getItemType() {
        return 1002;
    }

    public int getSize() {
        return size;
    }

    public PictureConfigBuilder setImageSize(int size) {
        this.size = size;
        return this;
    }

    public String getUrl() {
        return path;
    }

    public PictureConfigBuilder setPath(String path) {
        this.path = path;
        return this;
    }

    public boolean isAddButton() {
        return addButton;
    }

    public PictureConfigBuilder setDefault(boolean addButton) {
        this.addButton = addButton;
        return this;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public PictureConfigBuilder setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
