package itemdata;

import base.ListItem;

import com.talmedex.core.lua.job.YSTeslaJobModel;

/** One value read from a Tesla (name, value, unit), shown by TeslaDataItemHolder. */
public class TeslaDataItemData extends ListItem {
    private YSTeslaJobModel.YSTeslaReadDataByIdModel dataItem = new YSTeslaJobModel.YSTeslaReadDataByIdModel();

    public TeslaDataItemData withModel(YSTeslaJobModel.YSTeslaReadDataByIdModel model) {
        this.dataItem = model;
        return this;
    }

    public YSTeslaJobModel.YSTeslaReadDataByIdModel getDataItem() { return dataItem; }
}
