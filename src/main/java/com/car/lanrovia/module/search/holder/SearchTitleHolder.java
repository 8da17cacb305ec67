/*
 * Binds the fixed heading row of the search page. The item passed in is handed only to the base
 * class, and its fields are not read. Every bind resets the title's text, size, colour, left icon,
 * icon padding and top padding, so a reused holder always looks the same.
 */
package com.car.lanrovia.module.search.holder;

import search.SearchEmptyItem;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.widget.AlphaTextView;
import com.talmedex.base.widget.nightmode.NightModeConfig;

public class SearchTitleHolder extends BaseViewHolder<SearchEmptyItem> {
    private static final String TAG = "SearchTitleHolder";
    private AlphaTextView mTextView;

    public SearchTitleHolder(View view) {
        super(view);
        mTextView = (AlphaTextView) view.findViewById(R.id.title_tv);
    }

    @Override
    public void setData(SearchEmptyItem item) {
        super.setData(item);
        mTextView.setText(R.string.search_title_string);
        mTextView.setTextSize(15);
        mTextView.setTextColor(mContext.getResources().getColor(R.color.color_333333_night));
        // The normal colour is set first so that applyDarkColor can switch between it and the dark
        // colour based on the current night-mode flag.
        mTextView.applyDarkColor(NightModeConfig.isNightMode);
        Drawable drawableLeft = mContext.getResources().getDrawable(R.drawable.ic_hot_title);
        // setCompoundDrawables draws nothing unless the drawable already has bounds, so they are
        // set here to its natural minimum size.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        mTextView.setCompoundDrawables(drawableLeft, null, null, null);
        mTextView.setCompoundDrawablePadding(ScreenUtils.dpToPxInt(mContext, 2));
        mTextView.setPadding(0, ScreenUtils.dpToPxInt(mContext, 18), 0, 0);
    }
}
