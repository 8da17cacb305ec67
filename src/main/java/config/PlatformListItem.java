package config;

import android.view.View;

import com.talmedex.core.bmwmodel.model.CommonModel;

import base.ListItem;

/**
 * A car platform row of the programming list (view type 1001): the platform, whether it is the
 * current car's, and its click listener.
 */
public class PlatformListItem extends ListItem {
    private CommonModel.VehiclePlatformInfo info;
    private boolean current;
    private View.OnClickListener clickListener;

    @Override
    public int getItemType() {
        return 1001;
    }

    public CommonModel.VehiclePlatformInfo getInfo() {
        return info;
    }

    public boolean isCurrent() {
        return current;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
