/*
 * Binds a DataStreamHolder to a selectable row that shows the stream name and an icon. The icon is
 * chosen from the item's selected flag and the night-mode setting. A tap on the row flips the
 * flag, swaps the icon to match, reports the new state through the item's bridge and hides the
 * soft keyboard.
 */
package com.car.lanrovia.module.operation.dataFlowTest.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.keyboard.SoftKeyBoardListener;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.datastream.DataStreamHolder;

public class SelectEcuDataStreamHolder extends BaseViewHolder<DataStreamHolder> {

    private ImageView mImageView;
    private TextView mTextView;
    private LinearLayout mLayout;

    public SelectEcuDataStreamHolder(View itemView) {
        super(itemView);
        mLayout = (LinearLayout) itemView.findViewById(R.id.layout);
        mTextView = (TextView) itemView.findViewById(2131298590);
        mImageView = (ImageView) itemView.findViewById(androidx.media.R.id.icon);
    }

    @Override
    public void setData(final DataStreamHolder item) {
        super.setData(item);
        mTextView.setText(String.valueOf(item.getStreamName()));

        // Four images cover selected or unselected in night or day mode, and the click handler
        // below uses the same four pairs, so both places must change together.
        if (item.isSelected()) {
            mImageView.setImageResource(NightModeConfig.isNightMode ? 2131231249 : 2131231248);
        } else {
            mImageView.setImageResource(NightModeConfig.isNightMode ? 2131231247 : 2131231246);
        }

        mLayout.setOnClickListener((View v) -> {
            // Show the icon for the state after toggling
            if (item.isSelected()) {
                mImageView.setImageResource(NightModeConfig.isNightMode ? 2131231247 : 2131231246);
            } else {
                mImageView.setImageResource(NightModeConfig.isNightMode ? 2131231249 : 2131231248);
            }

            // The flag is flipped after the icon swap and before the bridge call, so onResult gets
            // the new state; for example, tapping an unselected row passes true.
            item.setSelected(!item.isSelected());
            // getBridge() is dereferenced directly, so every bound item must carry a non-null
            // listener.
            item.getBridge().onResult(item.isSelected());
            // The keyboard is hidden on every tap, after the bridge has been told.
            SoftKeyBoardListener.hideSoftInputFromWindow();
        });
    }
}
