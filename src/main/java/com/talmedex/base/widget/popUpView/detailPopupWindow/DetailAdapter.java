/*
 * Shows a list of CarConditionPopupItem rows in a RecyclerView, each with its formatted time and
 * mileage, and marks selected rows with the c_357eff text color and a visible check image. The
 * caller's list is held by reference: updateItem writes a replacement item into it and rebinds
 * only that row. A tap on a row's root layout is passed, with the item at that position, to the
 * listener set through setClickCallBack, so the listener has to be set before rows can be tapped.
 */
package com.talmedex.base.widget.popUpView.detailPopupWindow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrovia.interfaces.saas.CommonUtils;
import com.talmedex.base.R;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

import java.util.List;

import carcondition.CarConditionPopupItem;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.DetailViewHolder> {
    /**
     * The caller's list, not a copy, so writes made by updateItem are also visible to whoever
     * passed it in.
     */
    private List<CarConditionPopupItem> mList;
    /**
     * Both branches set both text colors and the image visibility, because a recycled holder keeps
     * the previous row's styling. INVISIBLE keeps the image's space so text does not shift when
     * selection changes. NightModeConfig.isNightMode is read at bind time, so rows already on
     * screen only change color when they are rebound.
     */
    private void handleUI(DetailViewHolder holder, CarConditionPopupItem item){
        if(item.selected){
            holder.titleView.setTextColor(ApplicationUtils.getInstance().getApplication().getResources().getColor(R.color.c_357eff));
            holder.mileageView.setTextColor(ApplicationUtils.getInstance().getApplication().getResources().getColor(R.color.c_357eff));
            holder.selectImageView.setVisibility(View.VISIBLE);
        }else{
            holder.titleView.setTextColor(ApplicationUtils.getInstance().getApplication().getResources().getColor(NightModeConfig.isNightMode ? R.color.c_bbbbbb:R.color.c_333333));
            holder.mileageView.setTextColor(ApplicationUtils.getInstance().getApplication().getResources().getColor(NightModeConfig.isNightMode ? R.color.c_bbbbbb:R.color.c_333333));
            holder.selectImageView.setVisibility(View.INVISIBLE);
        }
    }
    public DetailAdapter(List<CarConditionPopupItem> list) {
        this.mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Called from every row's click handler; no null check is made before the call.
     */
    private DetailItemClickListener mItemClickCallBack;
    public void setClickCallBack(DetailItemClickListener callBack){
        this.mItemClickCallBack = callBack;
    }
    /**
     * The position must lie in 0..size-1, or List.set throws IndexOutOfBoundsException.
     * notifyItemChanged rebinds just that one row instead of the whole list.
     */
    public void updateItem(int position, CarConditionPopupItem item){
        mList.set(position,item);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailAdapter.DetailViewHolder holder,  int position) {
        // The time field is formatted through CommonUtils.formatTime2. The mileage goes through
        // String.valueOf and is placed between a fixed prefix and a fixed suffix by
        // StringUtils.append.
        holder.titleView.setText(CommonUtils.formatTime2(mList.get(position).time));
        holder.mileageView.setText(StringUtils.append("里程",String.valueOf(mList.get(position).mileage),"公里"));
        handleUI(holder,mList.get(position));
        // The item is looked up again when the tap happens, so it reflects any replacement made by
        // updateItem at that index.
        holder.rootLayout.setOnClickListener(view->{
            mItemClickCallBack.onItemClick(mList.get(position));
        });
    }

    @NonNull
    @Override
    public DetailAdapter.DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_pop_up_window, parent,false);
        DetailAdapter.DetailViewHolder holder = new DetailAdapter.DetailViewHolder(view);
        return holder;
    }

    /**
     * Looks up the row's four views once, so binding does not search the view tree again.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout rootLayout;
        private TextView titleView;
        private TextView mileageView;
        private ImageView selectImageView;
        public DetailViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.layout);
            titleView = itemView.findViewById(R.id.tv_title);
            mileageView = itemView.findViewById(R.id.mileage);
            selectImageView = itemView.findViewById(R.id.select_image_view);
        }
    }

    public interface DetailItemClickListener {
        void onItemClick(CarConditionPopupItem item);
    }
}
