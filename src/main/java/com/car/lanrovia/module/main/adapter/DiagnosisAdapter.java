/*
 * Builds the two row kinds of the fault diagnosis list from their type codes, each with its own
 * layout. It uses the plain base adapter, so it has no scroll-view coupling for load-more, unlike
 * BaseMainAdapter.
 */
package com.car.lanrovia.module.main.adapter;

import android.view.ViewGroup;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.holder.FaultDiagnosisHolder;
import com.car.lanrovia.module.main.holder.FaultDiagnosisTitleHolder;
import com.customchad.library.adapter.base.BaseQuickAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;

import base.ListItem;

/**
 * The fault diagnosis list: a module heading (1000, FaultDiagnosisTitleData) above the fault codes
 * of that module (1001, FaultDiagnosisData).
 */
public class DiagnosisAdapter extends BaseQuickAdapter<ListItem, BaseViewHolder<? extends ListItem>> {
    @Override
    protected BaseViewHolder<? extends ListItem> onCreateViewHolderByType(ViewGroup parent, int viewType) {
        // Only 1000 and 1001 are accepted. Any other code throws, so an item of another kind
        // cannot be shown in this list.
        switch (viewType) {
            case 1000:
                return new FaultDiagnosisTitleHolder(getItemView(R.layout.item_fault_diagnosis_title, parent));
            case 1001:
                return new FaultDiagnosisHolder(getItemView(R.layout.item_fault_diagnosis, parent));
            default:
                throw new IllegalStateException("invalid view type");
        }
    }
}
