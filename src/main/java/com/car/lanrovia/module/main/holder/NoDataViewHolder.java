/*
 * Shows an empty-state message row. Text, colour, size, background, margins and height come from
 * NoDataViewData, and unset optional values leave the view's current styling in place.
 */
package com.car.lanrovia.module.main.holder;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;

import itemdata.NoDataViewData;

public class NoDataViewHolder extends BaseViewHolder<NoDataViewData> {
    private static final String TAG = "NoDataViewHolder";
    private TextView mTextView;

    public NoDataViewHolder(View itemView) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.title);
    }

    @Override
    public void setData(NoDataViewData data) {
        super.setData(data);
        mTextView.setText(data.getText());
        mTextView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        mTextView.setGravity(Gravity.CENTER);
        // A colour of 0 means "not set", so a fully transparent colour cannot be requested through
        // this field.
        if (data.getTextColor() != 0) mTextView.setTextColor(data.getTextColor());
        // A size of 0 keeps the current text size; otherwise the value is applied in sp.
        if (0.0f != data.getTextSize()) mTextView.setTextSize(data.getTextSize());
        if (data.getBackground() != null) mTextView.setBackground(data.getBackground());
        // The cast requires the text view to be the RecyclerView item root, or a
        // ClassCastException follows.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) mTextView.getLayoutParams();
        lp.leftMargin = mData.getMarginLeft();
        lp.rightMargin = mData.getMarginRight();
        lp.topMargin = mData.getMarginTop();
        lp.bottomMargin = mData.getMarginBottom();
        // Width is always forced to match the parent; only height comes from the data.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = mData.getHeight();
    }
}
