package entity;

import base.ListItem;

/**
 * The tip row above the backup groups (view type 1000).
 */
public class BackupTipItem extends ListItem {
    private String tip;

    @Override
    public int getItemType() {
        return 1000;
    }

    public String getTip() {
        return tip;
    }

    public BackupTipItem setTip(String tip) {
        this.tip = tip;
        return this;
    }
}
