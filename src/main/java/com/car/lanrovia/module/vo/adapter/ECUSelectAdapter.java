/*
 * Lists VOModel.ECUCellData rows showing disName, a version string fetched from CodingDataManager
 * for the row's module, and a choose icon taken from bchoose. Taps on the row body and taps on the
 * icon go to one handler and are told apart by view id. The body only reports the item through
 * onItemClick, while the icon flips bchoose and reports through onItemSelected, so several rows
 * can be chosen at once. setDefaultVersion(module, version) writes selectVersion into each row
 * with that module, and the bind step shows the CodingDataManager version rather than
 * selectVersion. The adapter keeps the caller's list, so flag and version changes land in that
 * shared list.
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
import com.talmedex.core.bmwmodel.model.VOModel;

import java.util.List;

import coding.CodingDataManager;

public class ECUSelectAdapter extends RecyclerView.Adapter<ECUSelectAdapter.ViewHolder> {

    private Context mContext;
    private List<VOModel.ECUCellData> datas;
    private OnEcuSelectListener mListener;

    public ECUSelectAdapter(Context context, List<VOModel.ECUCellData> names) {
        this.mContext = context;
        this.datas = names;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Takes no data and only triggers a full rebind, which reads the versions from
     * CodingDataManager again.
     */
    public void setDefaultVersion() {
        notifyDataSetChanged();
    }

    public void setListener(OnEcuSelectListener listener) {
        this.mListener = listener;
    }

    /**
     * A null list is ignored; otherwise the list is replaced and all rows are rebound.
     */
    public void updateData(List<VOModel.ECUCellData> datas) {
        if (datas == null) return;
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (datas != null) {
            // A position past the list end leaves the holder untouched, so it keeps whatever it
            // was last bound to.
            if(position<datas.size()){
                holder.mName.setText(datas.get(position).disName);
                VOModel.ECUCellData cellData = datas.get(position);
                // An empty version hides the view with GONE, so it takes no space; the else branch
                // must switch it back to VISIBLE because holders are reused across rows.
                String versions = CodingDataManager.getInstance().getVersion(cellData.module);
                if (versions.isEmpty()) {
                    holder.mVersion.setVisibility(View.GONE);
                } else {
                    holder.mVersion.setVisibility(View.VISIBLE);
                    holder.mVersion.setText(versions);
                }
                holder.mIconSelect.setImageResource(datas.get(position).bchoose ? R.drawable.select_vo_icon_chose : R.drawable
                        .ic_unselect);
            }

        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_ecu_select, parent, false);
        return new ViewHolder(itemView);
    }

    public void setDefaultVersion(String module, String selectVersion){
        // Compares each row's module with equals against the given module; every matching row gets
        // the version, and when nothing matches only the rebind happens.
        for (VOModel.ECUCellData data : datas) {
            if(data.module.equals(module)){
                data.selectVersion = selectVersion;
            }
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ConstraintLayout mRoot;
        public ImageView mIconSelect;
        public TextView mName;
        public TextView mVersion;

        public ViewHolder(View itemView) {
            super(itemView);
            mRoot = itemView.findViewById(R.id.actionRoot);
            mIconSelect = itemView.findViewById(R.id.iv_select);
            mName = itemView.findViewById(R.id.tv_name);
            mVersion = itemView.findViewById(R.id.tv_version);
            // The icon and the root share this handler, and onClick tells them apart by view id.
            mIconSelect.setOnClickListener(this);
            mRoot.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Uses the adapter position and drops taps while the position is unknown (NO_POSITION,
            // for example while an update is pending) or lies past the current list end.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION || pos >= datas.size()) return;
            VOModel.ECUCellData data = datas.get(pos);
            // Ids other than these two cases fall through and do nothing.
            switch (v.getId()) {
                case R.id.actionRoot:
                    mListener.onItemClick(data);
                    break;
                case R.id.iv_select:
                    // Each row toggles on its own: other rows keep their bchoose, and only this
                    // row's icon is redrawn, with no adapter notify.
                    data.bchoose = !data.bchoose;
                    mIconSelect.setImageResource(data.bchoose ? R.drawable.select_vo_icon_chose : R.drawable.ic_unselect);
                    mListener.onItemSelected(data);
                    break;
            }

        }
    }




    /**
     * Two callbacks: onItemClick for a tap on the row body, and onItemSelected after bchoose has
     * been flipped.
     */
    public interface OnEcuSelectListener {
        void onItemClick(VOModel.ECUCellData data);

        void onItemSelected(VOModel.ECUCellData data);
    }
}
