/*
 * Shows a horizontal strip of brand entries inside one list row. setData builds a fresh adapter
 * for the bound BrandNameGroup, and its load listener returns the group's whole brand list as the
 * only page. It then attaches that adapter to the row's RecyclerView with a horizontal
 * LinearLayoutManager. testClick works on the adapter's current items, so it needs setData to have
 * run first.
 */
package com.car.lanrovia.module.main.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.module.main.adapter.MerchantServiceAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.customchad.library.adapter.base.DataCallback;
import com.customchad.library.adapter.base.OnLoadDataListener;
import com.talmedex.base.utils.ApplicationUtils;

import app.log2.LogUtils;

import java.util.List;

import itemdata.BrandNameGroup;
import itemdata.BrandNameItem;

import base.ListItem;

public class BrandNameLayoutHolder extends BaseViewHolder<BrandNameGroup> {
    private static final String TAG = "BrandNameLayoutHolder";
    private RecyclerView mRecyclerView;
    private MerchantServiceAdapter mBrandNameAdapter;

    public BrandNameLayoutHolder(View itemView) {
        super(itemView);
        mRecyclerView = itemView.findViewById(R.id.brand_name);
    }

    @Override
    public void setData(BrandNameGroup data) {
        super.setData(data);
        // A new adapter is built on every bind, so rebinding replaces the previous adapter and its
        // items instead of updating them.
        mBrandNameAdapter = new MerchantServiceAdapter();
        mBrandNameAdapter.setEnableRefresh(false);
        mBrandNameAdapter.setEnableLoadMore(false);
        mBrandNameAdapter.setOnLoadDataListener(new OnLoadDataListener<ListItem>() {
            @Override
            public void onLoadData(int page, int size, DataCallback<ListItem> dataCallback) {
                data.setBrandNameListener(new BrandNameGroup.BrandNameListener() {

                });
                dataCallback.onDataLoaded(data.getBrandNames());
                LogUtils.info(TAG, "品牌数量有：" + data.getBrandNames().size());
            }
        });
        // The layout manager takes the top activity from ApplicationUtils as its context, not the
        // item view's context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(ApplicationUtils.getInstance().getTopActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mBrandNameAdapter);
    }

    // Clears the currently selected brand and selects the one at the given position.
    private void testClick(int position) {
        // Every adapter item is cast to BrandNameItem, so any other ListItem type in the list
        // throws ClassCastException.
        List<ListItem> data = mBrandNameAdapter.getData();
        // Stops at the first selected item, so at most one earlier selection is cleared per call.
        for (int i = 0; i < data.size(); i++) {
            BrandNameItem nameItem = (BrandNameItem) data.get(i);
            if (nameItem.isSelected()) {
                nameItem.setSelected(false);
                mBrandNameAdapter.setData(i, nameItem);
                break;
            }
        }

        // If position is the item just cleared, it is simply reselected; a position outside the
        // list throws.
        BrandNameItem nameItem = (BrandNameItem) data.get(position);
        nameItem.setSelected(true);
        mBrandNameAdapter.setData(position, nameItem);
    }
}
