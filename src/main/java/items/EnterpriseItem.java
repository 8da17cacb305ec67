package items;

import base.ListItem;

import com.lanrovia.interfaces.info.CompanyInfo;

/** The user's enterprise row in the mine list (view type 1001: EnterpriseDetailHolder). */
public class EnterpriseItem extends ListItem {
    private CompanyInfo enterpriseInfo;

    public EnterpriseItem setEnterpriseInfo(CompanyInfo enterpriseInfo) { this.enterpriseInfo = enterpriseInfo; return this; }

    public CompanyInfo getEnterpriseInfo() { return enterpriseInfo; }

    @Override
    public int getItemType() {
        return 1001;
    }
}
