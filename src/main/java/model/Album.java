package model;

import java.util.ArrayList;
import java.util.List;

import w2.BaseEntity;

/**
 * One album (bucket) of the phone's gallery with its images, as a row of the album chooser (view
 * type 1001).
 */
public class Album implements BaseEntity {
    private final int id;
    private String name;
    private List<ImageItem> images = new ArrayList<>();
    private boolean selected;

    public Album(int id) {
        this.id = id;
    }

    @Override
    public int getItemType() {
        return 1001;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ImageItem> getImages() {
        return images;
    }

    public void setImages(List<ImageItem> images) {
        this.images = images;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
