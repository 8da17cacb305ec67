package itemdata;

import base.ListItem;

/** The heading of one module's fault codes in the fault report (view type 1000: FaultDiagnosisTitleHolder). */
public class FaultDiagnosisTitleData extends ListItem {
    protected String title;

    public String getTitle() { return title; }

    @Override
    public int getItemType() {
        return 1000;
    }
}
