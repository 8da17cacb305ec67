package item;

import android.view.View;

import base.ListItem;

/**
 * One brand, platform or car type row of the ask screen's car picker (view type 2000).
 */
public class BrandPlatformItem extends ListItem {
    private String title;
    private View.OnClickListener onClickListener;

    @Override
    public int getItemType() {
        return 2000;
    }

    public String getTitle() {
        return title;
    }

    public BrandPlatformItem setTitle(String title) {
        this.title = title;
        return this;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public BrandPlatformItem setClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }
}
