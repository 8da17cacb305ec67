/*
 * Holds one backup-group row for the list: the order it shows and its restore listener. Both are
 * set by chained setters.
 */
package entity;

import android.view.View;

import com.talmedex.core.bmwmodel.model.BackupModel;

import base.ListItem;

/**
 * A backup-group row: one backup order and the listener of its restore button (view type 1001).
 */
public class BackupOrderItem extends ListItem {
    private BackupModel.BackupOrderInfo orderInfo;
    private View.OnClickListener clickListener;

    @Override
    public int getItemType() {
        return 1001;
    }

    public BackupModel.BackupOrderInfo getOrderInfo() {
        return orderInfo;
    }

    /**
     * Returns this, as setClickListener does, so a row can be built in one expression.
     */
    public BackupOrderItem setOrderInfo(BackupModel.BackupOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
        return this;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public BackupOrderItem setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }
}
