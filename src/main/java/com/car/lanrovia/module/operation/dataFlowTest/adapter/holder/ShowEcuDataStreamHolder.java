/*
 * Binds a DataStreamValueItem to a row that shows its name joined with its display unit and its
 * display value. A changed value is drawn in a marked color, and the row background follows the
 * item's highlighted flag and night mode. A text watcher on the value view puts the normal night
 * or day color back one second after a later text change, so the mark fades shortly after the next
 * update.
 */
package com.car.lanrovia.module.operation.dataFlowTest.adapter.holder;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.widget.editView.TextChangeListener;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.datastream.DataStreamValueItem;

public class ShowEcuDataStreamHolder extends BaseViewHolder<DataStreamValueItem> {

    private TextView mName;
    private TextView mValueNum;
    private LinearLayout mRoot;
    private Drawable mDefaultBackground;
    private TextChangeListener mValueWatcher;

    public ShowEcuDataStreamHolder(View itemView) {
        super(itemView);

        mRoot = (LinearLayout) itemView.findViewById(2131298216);
        mName = (TextView) itemView.findViewById(2131297754);
        mValueNum = (TextView) itemView.findViewById(2131299154);
        // The layout's own background is kept so an unhighlighted item can restore it on a view
        // that was highlighted for an earlier item.
        mDefaultBackground = mRoot.getBackground();
    }

    @Override
    public void setData(DataStreamValueItem item) {
        super.setData(item);

        mName.setText(StringUtils.append(item.getName(), item.getDisplayUnit()));
        mValueNum.setText(item.getDisplayValue());

        // With no else branch, an unchanged value keeps whatever color the view already has,
        // normally the one set by the delayed reset below.
        if (item.isValueChanged()) {
            mValueNum.setTextColor(getColor(2131099762));
        }

        if (item.highlighted) {
            if (NightModeConfig.isNightMode) {
                mRoot.setBackground(getDrawable(2131232306));
            } else {
                mRoot.setBackground(getDrawable(2131232307));
            }
        } else {
            mRoot.setBackground(mDefaultBackground);
        }

        // Restore the normal value color one second after the value changes
        if (mValueWatcher != null) {
            // Only one watcher stays attached; without this removal each bind would add another
            // and post another delayed reset per text change.
            mValueNum.removeTextChangedListener(mValueWatcher);
        }
        mValueWatcher = new TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The watcher is attached after setText above, so it first fires on the next bind
                // of this holder: a new value set at time 0 gets the changed color right after,
                // and about 1000 ms later the normal color replaces it.
                new Handler().postDelayed(() -> {
                    mValueNum.setTextColor(NightModeConfig.isNightMode ? getColor(2131099810) : getColor(2131099806));
                }, 1000);
            }
        };
        mValueNum.addTextChangedListener(mValueWatcher);
    }

}
