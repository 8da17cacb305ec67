package com.car.lanrovia.module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of LauncherRecyclerViewAdapter: holders inflate their row layout themselves and bind by
 * position, and a tap on a row goes to the item click listener.
 */
public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerViewAdapter<?> adapter, View view, int position);
    }

    private final Context mInflaterContext;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private final android.util.SparseArray<OnItemClickListener> mOnChildClickListeners = new android.util.SparseArray<>();

    public BaseRecyclerViewAdapter(Context context) {
        mInflaterContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /** A tap on the row's child view viewId goes to listener, with that view and the row. */
    public void setOnChildClickListener(int viewId, OnItemClickListener listener) {
        mOnChildClickListeners.put(viewId, listener);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(this, v, holder.getAdapterPosition());
            }
        });
        for (int i = 0; i < mOnChildClickListeners.size(); i++) {
            View child = holder.itemView.findViewById(mOnChildClickListeners.keyAt(i));
            OnItemClickListener listener = mOnChildClickListeners.valueAt(i);
            if (child != null) {
                child.setOnClickListener(v -> listener.onItemClick(this, v, holder.getAdapterPosition()));
            }
        }
        ((ViewHolder) holder).onBindView(position);
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Inflates the row into the recycler view this adapter is attached to, so the layout's own
         * size attributes apply.
         */
        public ViewHolder(@LayoutRes int layoutId) {
            super(LayoutInflater.from(mInflaterContext).inflate(layoutId, mRecyclerView, false));
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void onBindView(int position);
    }
}
