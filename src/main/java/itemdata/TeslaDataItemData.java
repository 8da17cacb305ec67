package itemdata;

import base.ListItem;

import com.talmedex.core.lua.job.YSTeslaJobModel;

/** One value read from a Tesla (name, value, unit), shown by TeslaDataItemHolder (view type 1013, one of two grid columns). */
public class TeslaDataItemData extends ListItem {
    private YSTeslaJobModel.YSTeslaReadDataByIdModel dataItem = new YSTeslaJobModel.YSTeslaReadDataByIdModel();

    public TeslaDataItemData withModel(YSTeslaJobModel.YSTeslaReadDataByIdModel model) {
        this.dataItem = model;
        return this;
    }

    public YSTeslaJobModel.YSTeslaReadDataByIdModel getDataItem() { return dataItem; }

    @Override
    public int getItemType() {
        return 1013;
    }
}
