/*
 * Renders the hot search keywords as tappable chips in a flow layout and posts the tapped keyword
 * on the RxBus under the "SELECT_KEYWORD" tag. Each call to setData rebuilds the chips from
 * scratch. The holder itself is the click listener for every chip. So onClick reads the keyword
 * back from the clicked view's text instead of keeping a separate list of keywords.
 */
package com.car.lanrovia.module.search.holder;

import search.SearchHotWordData;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.FlowLayout;
import com.lanrovia.interfaces.result.SearchKeywordListResult;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;
import com.talmedex.base.widget.nightmode.NightTextView;

import app.data.StringValueBuilder;

public class SearchHotWordHolder extends BaseViewHolder<SearchHotWordData> implements View.OnClickListener {
    private static final String TAG = "SearchHotWordHolder";
    private FlowLayout mFlowLayout;

    public SearchHotWordHolder(View view) {
        super(view);
        mFlowLayout = (FlowLayout) view.findViewById(R.id.gridview_hot_word_id);
    }


    @Override
    public void onClick(View v) {
        // The cast works because this listener is only attached to the chips built in setData. The
        // posted keyword is exactly the content string shown on the chip.
        String keyword = ((TextView) v).getText().toString();
        RxBus.get().post("SELECT_KEYWORD", new StringValueBuilder().setValue(keyword));
    }

    @Override
    public void setData(SearchHotWordData searchHotWordData) {
        super.setData(searchHotWordData);
        // Holders are reused across binds, so the old chips must be removed first or they would
        // pile up in front of the new ones.
        mFlowLayout.removeAllViews();
        for (SearchKeywordListResult.Keyword bean : searchHotWordData.getKeywords()) {
            NightTextView hotWorldView = new NightTextView(mContext);
            hotWorldView.setGravity(Gravity.CENTER);
            hotWorldView.setText(bean.content);
            hotWorldView.setNormalTextColor(mContext.getResources().getColor(R.color.color_999999));
            hotWorldView.setDarkTextColor(mContext.getResources().getColor(R.color.help_detail_night_content));
            // Both colours are set before this call so that applyDarkColor can pick one from the
            // current night-mode flag.
            hotWorldView.applyDarkColor(NightModeConfig.isNightMode);
            hotWorldView.setTextSize(12f);
            hotWorldView.setMaxLines(1);
            // Ten dp of padding on every side, converted to pixels for the device density.
            hotWorldView.setPadding(ScreenUtils.dpToPxInt(mContext, 10), ScreenUtils.dpToPxInt(mContext, 10), ScreenUtils.dpToPxInt(mContext, 10), ScreenUtils.dpToPxInt(mContext, 10));
            hotWorldView.setEllipsize(TextUtils.TruncateAt.END);
            // The background is chosen from the same night-mode flag at bind time, so it matches
            // the text colour applied above.
            hotWorldView.setBackgroundResource(NightModeConfig.isNightMode ? R.drawable.bg_tag_text_night : R.drawable.bg_tag_text);
            hotWorldView.setOnClickListener(this);
            mFlowLayout.addView(hotWorldView);
        }
    }
}
