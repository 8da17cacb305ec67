package funclist;

import com.lanrovia.interfaces.result.PublicTestingListResult;

import base.ListItem;

/**
 * One function of the public testing list (view type 1017, FuncListViewHolder).
 */
public class FuncListItem extends ListItem {
    public PublicTestingListResult.FuncInfo data;

    public FuncListItem setFuncInfo(PublicTestingListResult.FuncInfo data) {
        this.data = data;
        return this;
    }

    @Override
    public int getItemType() {
        return 1017;
    }
}
