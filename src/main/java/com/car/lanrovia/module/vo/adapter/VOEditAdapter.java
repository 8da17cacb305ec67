/*
 * Shows VOModel.VOListCellData rows as "name - desc", each with a delete control, and forwards
 * delete taps to OnDeleteClickListener together with the row position. The adapter removes nothing
 * itself; removal is left to the listener. updateData replaces the list and rebinds every row.
 */
package com.car.lanrovia.module.vo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.talmedex.core.bmwmodel.model.VOModel;

import java.util.List;

public class VOEditAdapter extends RecyclerView.Adapter<VOEditAdapter.MyViewHolder> {
    private Context mContext;
    private List<VOModel.VOListCellData> mList;
    private OnDeleteClickListener clickListener;

    public VOEditAdapter(List<VOModel.VOListCellData> data, Context context) {
        this.mList = data;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setClickListener(OnDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void updateData(List<VOModel.VOListCellData> datas) {
        // A null list is ignored and the current rows stay shown.
        if (datas == null) return;
        this.mList = datas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // For example, name "A" and desc "B" give "A - B"; a null field prints as "null" through
        // string concatenation.
        String cellStr = mList.get(position).name + " - " + mList.get(position).desc;
        holder.mTitle.setText(cellStr);
        // A new listener is attached on each bind and replaces the one from the holder's previous
        // row. It reports the position value this bind received, and it does nothing when no
        // listener is set.
        holder.mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClickListener(v, position);
                }
            }
        });

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_menu_vo_select, parent, false);
        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout layout;
        public View mDelete;
        public TextView mTitle;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // layout is looked up but gets no listener here, so only mDelete reacts to taps.
            layout = itemView.findViewById(R.id.actionRoot);
            mDelete = itemView.findViewById(R.id.iv_delete);
            mTitle = itemView.findViewById(R.id.tv_name);

        }
    }


    /**
     * Receives the tapped delete view and the row position that was captured at bind time.
     */
    public interface OnDeleteClickListener {
        void onClickListener(View view, int pos);
    }

}
