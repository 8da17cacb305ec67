/*
 * Lists evaluation items without refresh support, and builds every row as an EvaluationHolder on
 * the evaluation_item layout; the holder does all of the binding.
 */
package com.car.lanrovia.module.evaluation.adapter;

import android.view.ViewGroup;

import com.car.lanrovia.R;
import com.car.lanrovia.module.evaluation.holder.EvaluationHolder;
import com.customchad.library.adapter.base.BaseNoRefreshQuickAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;

import base.ListItem;

import evaluationitem.EvaluationItem;

public class EvaluationAdapter extends BaseNoRefreshQuickAdapter<EvaluationItem, BaseViewHolder<? extends ListItem>> {
    @Override
    protected BaseViewHolder<? extends ListItem> onCreateViewHolderByType(ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row gets the same layout and holder.
        return new EvaluationHolder(getItemView(R.layout.evaluation_item,viewGroup));
    }
}
