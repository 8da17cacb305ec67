/*
 * Binds one letter cell of a letter index: the letter as text, with background and text color
 * picked by the expanded flag and, when not expanded, by night mode.
 */
package com.car.lanrovia.saas.adapter.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import app.workshop.list.LetterItem;

public class LetterHolder extends BaseViewHolder<LetterItem> {
    private TextView mValueView;
    private LinearLayout mLinearLayoutValue;
    public LetterHolder(View itemView) {
        super(itemView);
        mValueView = itemView.findViewById(R.id.value);
        mLinearLayoutValue = itemView.findViewById(R.id.ll_value);
    }

    @Override
    public void setData(final LetterItem item) {
        super.setData(item);

        mValueView.setText(String.valueOf(item.getLetter()));
        // A null listener skips the call, so any listener from an earlier bind stays on the text.
        if (item.getClickListener() != null) {
            mValueView.setOnClickListener(item.getClickListener());
        }
        if (item.expanded) {
            // Drawables and colors are resolved through the application from ApplicationUtils, not
            // through the view's own context.
            mLinearLayoutValue.setBackground(ApplicationUtils.getInstance().getApplication().getDrawable(2131232121));
            mValueView.setTextColor(ApplicationUtils.getInstance().getApplication().getResources().getColor(2131100254));
        } else {
            mLinearLayoutValue.setBackground(ApplicationUtils.getInstance().getApplication().getDrawable(2131232134));
            // Only the collapsed state depends on night mode; the expanded state uses the same
            // background and color in both modes.
            mValueView.setTextColor(NightModeConfig.isNightMode ?
                    ApplicationUtils.getInstance().getApplication().getResources().getColor(2131099746) : ApplicationUtils.getInstance().getApplication().getResources().getColor(2131099787));
        }
    }
}
