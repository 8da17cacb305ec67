/*
 * Binds one BackupOrderItem to a backup row. It shows the firmware name and the formatted create
 * time. It picks a "way" label from the remark, showing the remark content only in one case, and
 * wires the recover button to the row's click listener.
 */
package com.car.lanrovia.cartech.module.backup.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.util.DateUtil;

import entity.BackupOrderItem;

public class BackupGroupHolder extends BaseViewHolder<BackupOrderItem> {
    private static final String TAG = "BackupGroupHolder";

    private TextView mNameView;
    private TextView mTimeView;
    private TextView mRecovery;
    private TextView mWay;
    private TextView mContent;
    private LinearLayout mContentRoot;

    public BackupGroupHolder(View itemView) {
        super(itemView);
        mRecovery = itemView.findViewById(R.id.backup_list_recovery);
        mWay = itemView.findViewById(R.id.backup_list_way);
        mTimeView = itemView.findViewById(R.id.backup_list_time);
        mNameView = itemView.findViewById(R.id.backup_list_name);
        mContent = itemView.findViewById(R.id.backup_list_content);
        mContentRoot = itemView.findViewById(R.id.backup_list_content_root);
    }

    @Override
    public void setData(BackupOrderItem item) {
        super.setData(item);
        // With null order info, the text views keep whatever a recycled holder showed before.
        if (item.getOrderInfo() != null) {
            mNameView.setText(item.getOrderInfo().fireware_name);
            // create_time is formatted with the pattern yyyy/MM/dd HH:mm:ss and then placed into
            // the backup_create_time1 string.
            mTimeView.setText(mContext.getString(R.string.backup_create_time1, DateUtil.getDateToString(item.getOrderInfo().create_time, "yyyy/MM/dd HH:mm:ss")));
            // TextUtils.isEmpty also treats a null remark as empty, which leads to the manual
            // label with the content hidden.
            if (!TextUtils.isEmpty(item.getOrderInfo().remark)) {
                // The remark is compared with the localized backup_auto string, so the match
                // depends on the text that resource has on the device. A match gives the auto
                // label with the content hidden.
                if (TextUtils.equals(item.getOrderInfo().remark, mContext.getString(R.string.backup_auto))) {
                    mWay.setText(mContext.getString(R.string.backup_way, mContext.getString(R.string.backup_auto)));
                    mContentRoot.setVisibility(View.GONE);
                } else {
                    // Any other non-empty remark is shown as vehicle coding, and its content is
                    // listed one entry per line. For example, "a,b" becomes "a" and "b" on
                    // separate lines.
                    mWay.setText(mContext.getString(R.string.backup_way, mContext.getString(R.string.function_vehicle_coding)));
                    mContentRoot.setVisibility(View.VISIBLE);
                    mContent.setText(item.getOrderInfo().remark.replace(",", "\n"));
                }
            } else {
                mWay.setText(mContext.getString(R.string.backup_way, mContext.getString(R.string.dtc_manual)));
                mContentRoot.setVisibility(View.GONE);
            }
        }

        // The listener is only replaced when the item has one. A recycled holder otherwise keeps
        // the previous row's listener.
        if (item.getClickListener() != null) {
            mRecovery.setOnClickListener(item.getClickListener());
        }
    }
}
