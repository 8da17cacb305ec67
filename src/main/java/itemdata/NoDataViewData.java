package itemdata;

import android.graphics.drawable.Drawable;

import base.ListItem;

/**
 * The "no data" row of a list (view type 1009, NoDataViewHolder): its text, colours, size and the space
 * around it. The paddings that a screen sets are the row's top and bottom margins.
 */
public class NoDataViewData extends ListItem {
    private String text;
    private int textColor;
    private float textSize;
    private Drawable background;
    private Drawable image;
    private int height;
    private int marginLeft;
    private int marginRight;
    private int marginTop;
    private int marginBottom;

    public NoDataViewData setText(String text) { this.text = text; return this; }
    public NoDataViewData setTextColor(int textColor) { this.textColor = textColor; return this; }
    public NoDataViewData setImage(Drawable image) { this.image = image; return this; }
    public NoDataViewData setHeight(int height) { this.height = height; return this; }
    public NoDataViewData setPaddingTop(int top) { this.marginTop = top; return this; }
    public NoDataViewData setPaddingBottom(int bottom) { this.marginBottom = bottom; return this; }

    public String getText() { return text; }
    public int getTextColor() { return textColor; }
    public float getTextSize() { return textSize; }
    public Drawable getBackground() { return background; }
    public int getHeight() { return height; }
    public int getMarginLeft() { return marginLeft; }
    public int getMarginRight() { return marginRight; }
    public int getMarginTop() { return marginTop; }
    public int getMarginBottom() { return marginBottom; }

    @Override
    public int getItemType() {
        return 1009;
    }
}
