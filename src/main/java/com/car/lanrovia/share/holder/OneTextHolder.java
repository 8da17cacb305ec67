/*
 * Binds a TextActionItem to a single TextView shown as a full-width, centered header row 50dp high
 * with a 10dp top margin, and forwards the item's click listener.
 */
package com.car.lanrovia.share.holder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.talmedex.base.utils.ScreenUtils;

import app.menu.TextActionItem;

public class OneTextHolder extends BaseViewHolder<TextActionItem> {
    private static final String  TAG = "OneTextHolder";
    private TextView mTextView;
    public OneTextHolder(View view) {
        super(view);

        mTextView = (TextView)view.findViewById(R.id.header);
    }

    @Override
    public void setData(TextActionItem item) {
        super.setData(item);

        mTextView.setText(item.getLabel());
        mTextView.setTextSize(16);
        mTextView.setBackgroundResource(R.drawable.common_header_bg);
        mTextView.setTextColor(mContext.getResources().getColor(R.color.header_content));
        mTextView.setGravity(Gravity.CENTER);
        // The cast needs the text view to sit directly in the RecyclerView and throws
        // ClassCastException otherwise; width, height and margin are changed on the existing
        // params object.
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)mTextView.getLayoutParams();
        lp.width=  ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ScreenUtils.dpToPxInt(mContext, 50);
        lp.topMargin = ScreenUtils.dpToPxInt(mContext, 10);

        // A null listener leaves whatever listener the view already had.
        if (item.getClickListener() != null) {
            mTextView.setOnClickListener(item.getClickListener());
        }
    }
}
