package itemdata;

import base.ListItem;

/** One fault code of the fault report with its description (view type 1001: FaultDiagnosisHolder). */
public class FaultDiagnosisData extends ListItem {
    protected String code;
    protected String detail;

    public String getCode() { return code; }
    public String getDetail() { return detail; }

    @Override
    public int getItemType() {
        return 1001;
    }
}
