/*
 * Creates the row holder for each view type used by the enterprise and OBD lists. 1000 pairs with
 * TitleHolder, 1001 with EnterpriseDetailHolder and 1002 with ObdDetailHolder, each with its own
 * layout resource.
 */
package com.car.cartechpro.module.user_center.info.adapter;

import android.view.ViewGroup;

import com.car.cartechpro.R;
import com.car.cartechpro.module.user_center.info.holder.EnterpriseDetailHolder;
import com.car.cartechpro.module.user_center.info.holder.ObdDetailHolder;
import com.car.cartechpro.module.user_center.info.holder.TitleHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.f.b_2;

public class MineAdapter extends BaseQuickAdapter<b_2, BaseViewHolder<? extends b_2>> {

    @Override
    protected BaseViewHolder<? extends b_2> a(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1000:
                return new TitleHolder(a(R.layout.item_head_obd_company, parent));
            case 1001:
                return new EnterpriseDetailHolder(a(R.layout.item_enterprise_detail, parent));
            case 1002:
                return new ObdDetailHolder(a(R.layout.item_obd_detail, parent));
            // Any other view type throws, so a new item type needs a case here before its rows can
            // be created.
            default:
                throw new IllegalStateException("invalid view type");
        }
    }
}
