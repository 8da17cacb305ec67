/*
 * Turns a list row into a blank spacer of a data-given height. After binding, it announces the
 * change on RxBus under the "FLOAT_Y" tag.
 */
package com.car.lanrovia.module.main.holder;

import android.view.View;
import android.widget.TextView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;

import app.data.DefaultHolder;

import itemdata.FloatViewData;

public class FloatViewHolder extends BaseViewHolder<FloatViewData> {
    private static final String TAG = "FloatViewHolder";
    private TextView mTextView;

    public FloatViewHolder(View itemView) {
        super(itemView);
        mTextView = itemView.findViewById(R.id.title);
    }

    @Override
    public void setData(FloatViewData data) {
        super.setData(data);
        // Padding is cleared so the row's height comes only from the layout params set next.
        mTextView.setPadding(0,0,0,0);
        // The height is a raw pixel value taken from the data and written into the existing layout
        // params.
        mTextView.getLayoutParams().height = data.getHeight();
        // Posting defers the bus event until after this bind returns, so subscribers run after the
        // height has been written.
        mTextView.post(new Runnable() {
            @Override
            public void run() {
                RxBus.get().post("FLOAT_Y", DefaultHolder.instance);
            }
        });
    }
}
