/*
 * Shows OptionItem titles as tappable chips in a RecyclerView. Each title's text color and
 * background drawable give three looks: selected, unselected in night mode and unselected in day
 * mode. The caller's list is held by reference, and updateItem replaces an entry and rebinds only
 * that row. Taps on a title send the item at that position to the listener set through
 * setClickCallBack.
 */
package com.talmedex.base.widget.popUpView.recyclerPopupWindow.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talmedex.base.R;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import java.util.List;

import option.OptionItem;

public class RecyclerAdapter2 extends RecyclerView.Adapter<RecyclerAdapter2.SingleTextViewHolder> {
    /**
     * The caller's list, not a copy, so writes made by updateItem are seen by the caller as well.
     */
    private List<OptionItem> mList;
    /**
     * Every path sets both the text color and the background, because a recycled holder would
     * otherwise keep the previous row's chip. Night mode is read only when a row is bound.
     */
    private void handleUI(SingleTextViewHolder holder, OptionItem item){
        if(item.selected){
            holder.titleView.setTextColor(ApplicationUtils.getInstance().getApplication().getResources().getColor(R.color.c_3984fe));
            holder.titleView.setBackgroundResource(R.drawable.shape_border_r8_blue_246eff_background);
        }else{
            if(NightModeConfig.isNightMode){
                holder.titleView.setTextColor(ApplicationUtils.getInstance().getApplication().getResources().getColor(R.color.c_bbbbbb));
                holder.titleView.setBackgroundResource(R.drawable.shape_rect_r8_grey_4b4b58_background);
            }else{
                holder.titleView.setTextColor(ApplicationUtils.getInstance().getApplication().getResources().getColor(R.color.c_333333));
                holder.titleView.setBackgroundResource(R.drawable.shape_rect_r8_grey_background);
            }
        }
    }
    public RecyclerAdapter2(List<OptionItem> list) {
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Called from each title's click handler with no null check, so it must be set before any chip
     * is tapped.
     */
    private Recycler2ItemClickListener mItemClickCallBack;
    public void setClickCallBack(Recycler2ItemClickListener callBack){
        this.mItemClickCallBack = callBack;
    }
    /**
     * The position must be within 0..size-1, or List.set throws. notifyItemChanged restyles only
     * that chip.
     */
    public void updateItem(int position, OptionItem item){
        mList.set(position,item);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleTextViewHolder holder, int position) {
        holder.titleView.setText(mList.get(position).title);
        handleUI(holder,mList.get(position));
        // The click is bound to the title view itself, since this row layout has no separate root
        // reference. The item is read when the tap happens.
        holder.titleView.setOnClickListener(view->{
            mItemClickCallBack.onItemClick(mList.get(position));
        });
    }

    @NonNull
    @Override
    public SingleTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recyler_pop_up_window2, parent,false);
        SingleTextViewHolder holder = new SingleTextViewHolder(view);
        return holder;
    }

    /**
     * Holds only the title, which serves as both the label and the tap target.
     */
    class SingleTextViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        public SingleTextViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface Recycler2ItemClickListener {
        void onItemClick(OptionItem item);
    }
}
