/*
 * Shows the buttons of a ButtonLayoutItem as one grid row inside a list row, using a nested
 * MessageTemplateAdapter filled with ButtonActionItem wrappers. On the first bind it creates the
 * adapter, spacing decoration and layout manager, and the adapter then pulls mList through
 * initData. On later binds it rebuilds mList and pushes it with setNewData.
 */
package com.car.lanrovia.module.operation.messageTemplate.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.car.lanrovia.base.view.GridSameSpaceDecoration;
import com.car.lanrovia.module.operation.messageTemplate.adapter.MessageTemplateAdapter;
import com.customchad.library.adapter.base.BaseViewHolder;
import com.customchad.library.adapter.base.DataCallback;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.core.lua.model.template.YSButtonAction;

import java.util.ArrayList;
import java.util.List;

import item.ButtonActionItem;
import item.ButtonLayoutItem;
import model.TemplateItem;

public class MessageTemplateButtonLayoutHolder extends BaseViewHolder<ButtonLayoutItem> {

    private RecyclerView mRecyclerView;
    private MessageTemplateAdapter mAdapter;
    private List<TemplateItem> mList = new ArrayList<>();

    public MessageTemplateButtonLayoutHolder(View itemView) {
        super(itemView);
        mRecyclerView = itemView.findViewById(R.id.recycler_view);
    }

    @Override
    public void setData(ButtonLayoutItem data) {
        super.setData(data);
        setRecyclerView(data);
    }

    private void setLayoutManager(ButtonLayoutItem data) {
        // The span count equals the number of buttons and each button takes one span, so all
        // buttons share a single row; for example, three buttons give three equal columns.
        // GridLayoutManager needs a span count of at least 1, and the activity only builds this
        // item for non-empty lists.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ApplicationUtils.getInstance().getTopActivity(), data.buttons.size());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    private void setRecyclerView(ButtonLayoutItem data) {
        // The adapter and the decoration are created once per holder; adding the decoration on
        // every bind would stack the spacing.
        if (mAdapter == null) {
            mAdapter = new MessageTemplateAdapter();
            mAdapter.setEnableRefresh(false);
            mAdapter.setEnableLoadMore(false);
            // The lambda captures the first bind's data. Later binds do not go through it, because
            // they use setNewData in the else branch.
            mAdapter.setOnLoadDataListener((page, pageSize, callback) -> {
                initData(data, callback);
            });
            setLayoutManager(data);
            // Spacing of 15dp in both directions, converted to pixels with the top activity's
            // screen metrics.
            mRecyclerView.addItemDecoration(new GridSameSpaceDecoration(ScreenUtils.dpToPxInt(
                    ApplicationUtils.getInstance().getTopActivity(), 15),
                    ScreenUtils.dpToPxInt(ApplicationUtils.getInstance().getTopActivity(), 15), true, true));
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setFocusable(false);
        } else {
            setLayoutManager(data);
            // mList is the instance the adapter was given, so it is cleared and refilled in place
            // before setNewData.
            mList.clear();
            for (YSButtonAction buttonAction : data.buttons) {
                mList.add(new ButtonActionItem(buttonAction));
            }
            mAdapter.setNewData(mList);
        }
    }

    /**
     * Wraps each button action in a ButtonActionItem, keeping the order of data.buttons.
     */
    protected void initData(ButtonLayoutItem data, DataCallback<TemplateItem> callback) {
        mList.clear();
        for (YSButtonAction buttonAction : data.buttons) {
            mList.add(new ButtonActionItem(buttonAction));
        }
        callback.onDataLoaded(mList);
    }
}
