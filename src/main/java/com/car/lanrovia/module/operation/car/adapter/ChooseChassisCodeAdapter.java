/*
 * Shows a list of strings as rows in a RecyclerView and reports a tapped row's position to one
 * listener, which the caller resolves through getDataList. The adapter keeps its own list:
 * updateList copies the given items into it and redraws every row.
 */
package com.car.lanrovia.module.operation.car.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseChassisCodeAdapter extends RecyclerView.Adapter<ChooseChassisCodeAdapter.ItemViewHolder> {
    private List<String> mDataList = new ArrayList<>();
    private ItemClickListener mItemClickListener;
    private int mSelectPosition;

    /**
     * Returns the live internal list, not a copy, so a position from a click indexes the items
     * currently displayed.
     */
    public List<String> getDataList() {
        return mDataList;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private View divider;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_item);
            divider = itemView.findViewById(R.id.v_divider);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setFirstClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * A null list is ignored and leaves the current rows in place.
     */
    public void updateList(List<String> list) {
        if (list != null) {
            mDataList.clear();
            mDataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        String item = mDataList.get(position);
        holder.textView.setText(item.replace("other", "其他"));
        // Captures the position at bind time; each updateList call rebinds all rows through
        // notifyDataSetChanged, which keeps it in step with the list. A listener must be set
        // before any row is tapped.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectPosition = position;
                mItemClickListener.onItemClick(mSelectPosition);
            }
        });
        // No divider below the last item
        if (position == mDataList.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_item_text_view, parent, false);
        ItemViewHolder holder = new ItemViewHolder(itemView);
        return holder;
    }

    /**
     * Works like updateList but also records position as selected, and only when it lies inside
     * the new list.
     */
    public void updateList(List<String> list, int position) {
        if (list != null) {
            mDataList.clear();
            mDataList.addAll(list);
            if (mDataList.size() > position) {
                mSelectPosition = position;
            }
            notifyDataSetChanged();
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
