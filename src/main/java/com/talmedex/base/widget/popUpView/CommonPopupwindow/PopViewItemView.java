/*
 * Row view for the popup that inflates the common_popview_item layout into itself and exposes its
 * title text.
 */
package com.talmedex.base.widget.popUpView.CommonPopupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmedex.base.R;

public class PopViewItemView extends LinearLayout {
    private TextView titleView;

    private int offsetX = -1;
    private int offsetY = -1;

    private Context context;

    public PopViewItemView(Context context) {
        super(context);

        this.context = context;

        initView();
    }

    private void initView() {
        // Inflating with this as root attaches the layout, so findViewById on v finds the title.
        View v = LayoutInflater.from(context).inflate(R.layout.common_popview_item, this);
        titleView = (TextView) v.findViewById(R.id.pop_view_title);
    }

    public String getTitle() {
        // Converts whatever CharSequence the TextView holds into a plain String, so any styling is
        // dropped.
        return titleView.getText().toString();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
