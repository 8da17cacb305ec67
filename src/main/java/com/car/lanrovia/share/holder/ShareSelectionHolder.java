/*
 * Binds an IconActionItem to a share-target row: the label text, an optional icon, a background
 * that reflects the item's checked and visible state, and the item's click listener on the whole
 * row.
 */
package com.car.lanrovia.share.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.car.lanrovia.R;
import com.customchad.library.adapter.base.BaseViewHolder;

import app.menu.IconActionItem;

public class ShareSelectionHolder extends BaseViewHolder<IconActionItem> {
    private static final String TAG = "ShareSelectionHolder";
    private TextView mTextView;
    private AppCompatImageView mIcon;
    private LinearLayout mRoot;
    public ShareSelectionHolder(View view) {
        super(view);

        mTextView = (TextView)view.findViewById(R.id.text_menu);
        mIcon = (AppCompatImageView) view.findViewById(R.id.share_icon);
        mRoot = (LinearLayout)view.findViewById(R.id.root_layout);
    }

    @Override
    public void setData(IconActionItem item) {
        super.setData(item);

        mTextView.setText(item.getLabel());
        // A resource id of 0 means no icon, and the image view is cleared.
        if (item.getResId() != 0) {
            mIcon.setImageResource(item.getResId());
        } else {
            mIcon.setImageDrawable(null);
        }
        // Checked wins over visible: checked gives the stroked outline, visible but unchecked the
        // gray selected shape, and neither a plain white background. Every branch sets a
        // background, so a recycled row never keeps the previous one.
        if (item.isChecked()) {
            mRoot.setBackgroundResource(R.drawable.bg_round_edit_stroke_50);
        } else if (item.isVisible()) {
            mRoot.setBackgroundResource(R.drawable.bg_round_edit_gray_selected_50);
        } else {
            mRoot.setBackgroundResource(android.R.color.white);
        }

        // Attached to the root so the whole row is clickable; a null listener leaves any earlier
        // listener in place.
        if (item.getClickListener() != null) {
            mRoot.setOnClickListener(item.getClickListener());
        }
    }
}
