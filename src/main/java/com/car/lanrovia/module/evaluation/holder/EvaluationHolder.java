/*
 * Binds one evaluation row. It shows the item's title, resets the like and unlike markers, and
 * records the user's choice on the item before passing the click on to the item's own listener.
 * The two markers work as a pair: choosing one clears the other.
 */
package com.car.lanrovia.module.evaluation.holder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.car.lanrovia.R;
import com.car.lanrovia.widget.OptionImageView;
import com.customchad.library.adapter.base.BaseViewHolder;

import evaluationitem.EvaluationItem;

public class EvaluationHolder extends BaseViewHolder<EvaluationItem> {

    private ConstraintLayout mItemRoot;

    private TextView mTitle;

    private OptionImageView mUnLike;

    private OptionImageView mLike;

    public EvaluationHolder(View itemView) {
        super(itemView);
        mItemRoot = itemView.findViewById(R.id.evaluation_item_root);
        mTitle = itemView.findViewById(R.id.title);
        mLike = itemView.findViewById(R.id.like);
        mUnLike = itemView.findViewById(R.id.unlike);

    }

    /**
     * Both markers start unselected on every bind, whatever evaluation the item already holds. A
     * reused view therefore drops any earlier choice. A tap on the row root goes straight to the
     * item's listener.
     */
    @Override
    public void setData(final EvaluationItem item) {
        super.setData(item);
        mTitle.setText(item.getTitle());
        mLike.unSelected();
        mUnLike.unSelected();
        mItemRoot.setOnClickListener(item.getClickListener());
        mLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like stores evaluation 2 and notifies the listener only when it was not already
                // selected. A second tap on like only clears unlike again. The listener receives
                // the like view, not the row root.
                if (!mLike.IsSelected()) {
                    mLike.selected();
                    item.setEvaluation(2);
                    item.getClickListener().onClick(v);
                }
                mUnLike.unSelected();
            }

        });
        mUnLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike mirrors like, storing evaluation 1 and then clearing the like marker.
                if (!mUnLike.IsSelected()) {
                    mUnLike.selected();
                    item.setEvaluation(1);
                    item.getClickListener().onClick(v);
                }
                mLike.unSelected();
            }
        });

    }

}
