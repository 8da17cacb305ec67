/*
 * Shows OptionItem titles in a RecyclerView and marks selected rows with the c_357eff text color
 * and a visible check image. Unselected rows use a different gray in night and day mode. The
 * caller's list is held by reference: updateItem replaces an entry and rebinds only that row. A
 * tap on a row's root layout sends the item at that position to the listener set through
 * setClickCallBack.
 */
package com.talmedex.base.widget.popUpView.recyclerPopupWindow.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talmedex.base.R;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import java.util.List;

import option.OptionItem;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.RecyclerViewHolder> {
    /**
     * The caller's list, kept by reference, so updateItem writes also reach the caller.
     */
    private List<OptionItem> mList;
    /**
     * Both branches restyle the holder, because recycled holders keep the last row's state. GONE
     * removes the check image's space, so the row's layout can shift when selection changes.
     */
    private void handleUI(RecyclerViewHolder holder, OptionItem item){
        if(item.selected){
            holder.titleView.setTextColor(ApplicationUtils.getInstance().getApplication().getResources().getColor(R.color.c_357eff));
            holder.selectImageView.setVisibility(View.VISIBLE);
        }else{
            holder.titleView.setTextColor(ApplicationUtils.getInstance().getApplication().getResources().getColor(NightModeConfig.isNightMode ? R.color.c_888888:R.color.c_666666));
            holder.selectImageView.setVisibility(View.GONE);
        }
    }
    public RecyclerAdapter(List<OptionItem> list) {
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Called from each row's click handler with no null check, so it has to be set before rows are
     * tapped.
     */
    private RecyclerItemClickListener mItemClickCallBack;
    public void setClickCallBack(RecyclerItemClickListener callBack){
        this.mItemClickCallBack = callBack;
    }
    /**
     * The position must be within 0..size-1, or List.set throws. Only that row is rebound.
     */
    public void updateItem(int position, OptionItem item){
        mList.set(position,item);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerAdapter.RecyclerViewHolder holder,  int position) {
        holder.titleView.setText(mList.get(position).title);
        handleUI(holder,mList.get(position));
        // The item is read again at tap time, so it reflects any replacement made at this index.
        holder.rootLayout.setOnClickListener(view->{
            mItemClickCallBack.onItemClick(mList.get(position));
        });
    }

    @NonNull
    @Override
    public RecyclerAdapter.RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyler_pop_up_window, parent,false);
        RecyclerAdapter.RecyclerViewHolder holder = new RecyclerAdapter.RecyclerViewHolder(view);
        return holder;
    }

    /**
     * Looks up the root layout, title and check image once per inflated row.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout rootLayout;
        private TextView titleView;
        private ImageView selectImageView;
        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.layout);
            titleView = itemView.findViewById(R.id.tv_title);
            selectImageView = itemView.findViewById(R.id.select_image_view);
        }
    }

    public interface RecyclerItemClickListener {
        void onItemClick(OptionItem item);
    }
}
