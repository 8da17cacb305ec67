/*
 * Shows a list of SelectableItem entries as rows labelled with the item name and a description
 * looked up from CodingDataManager, each with a selected or unselected icon. The adapter keeps the
 * list reference it is given, so tapping a row flips the selected flag on the caller's own object
 * and then reports that object through OnItemToggleListener. updateData swaps in a new list and
 * redraws every row. setListener must be called before any row is tapped, since the click handler
 * calls the listener without a check.
 */
package com.car.lanrovia.module.vo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;

import java.util.List;

import coding.CodingDataManager;
import coding.SelectableItem;

public class AddVOAdapter extends RecyclerView.Adapter<AddVOAdapter.ViewHolder> {

    private Context mContext;
    private List<SelectableItem> datas;
    private OnItemToggleListener mListener;

    public AddVOAdapter(Context context, List<SelectableItem> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setListener(OnItemToggleListener listener) {
        this.mListener = listener;
    }

    /**
     * A null list is ignored and the current data stays; otherwise the whole list is replaced and
     * every visible row is rebound.
     */
    public void updateData(List<SelectableItem> datas) {
        if (datas == null) return;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The label is the name, a hyphen, then the description for that name, e.g. name "ABC"
        // with description "Foo" gives "ABC-Foo".
        String cellStr = String.format("%s-%s", datas.get(position).name, CodingDataManager.getInstance().getDescription(datas.get(position).name));
        holder.mName.setText(cellStr);


        // The icon is set from the selected flag on every bind, so a recycled view always drops
        // the icon of the row it showed before.
        holder.mIconSelect.setImageResource(datas.get(position).selected ? R.drawable.select_vo_icon_chose : R.drawable
                .ic_unselect);

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_menu_vo_action, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ConstraintLayout mRoot;
        public ImageView mIconSelect;
        public TextView mName;

        public ViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView.findViewById(R.id.actionRoot);
            mIconSelect = itemView.findViewById(R.id.iv_select);
            mName = itemView.findViewById(R.id.tv_name);
            mRoot.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Flips the flag in the shared list and updates only this row's icon in place, without
            // notifying the adapter, so no rebind happens; the listener gets the same object after
            // the change.
            int pos = getLayoutPosition();
            SelectableItem data = datas.get(pos);
            data.selected = !data.selected;
            mIconSelect.setImageResource(data.selected ? R.drawable.select_vo_icon_chose : R.drawable.ic_unselect);
            mListener.onItemToggled(data);
        }
    }

    /**
     * Callback that receives an item after its selected flag has already been flipped.
     */
    public interface OnItemToggleListener {
        void onItemToggled(SelectableItem itemData);
    }
}
