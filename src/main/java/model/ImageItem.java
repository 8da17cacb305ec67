package model;

import w2.BaseEntity;

/**
 * One image of the phone's gallery, as a row of the picture chooser (view type 1000).
 */
public class ImageItem implements BaseEntity {
    private final int id;
    private String path;
    private long size;
    private String thumbnailPath;

    public ImageItem(int id) {
        this.id = id;
    }

    @Override
    public int getItemType() {
        return 1000;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** Path of the image's thumbnail, or null if the gallery has none. */
    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnail(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
