/*
 * Lists SWFLDataInfo entries as single-choice rows, each showing its key, its cafds joined by
 * spaces, and an icon chosen from the isSelect flag. Tapping an unselected row clears isSelect on
 * every entry, sets it on the tapped one, reports it through OnCafdSelectListener and rebinds all
 * rows. setDefaultSelect marks an entry as selected without clearing the others and without
 * calling the listener. The adapter works on the caller's list object, so selection flags are
 * written straight into the shared data.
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
import com.talmedex.core.bmwmodel.model.BMWCodeModel;

import java.util.List;

public class CAFDSelectAdapter extends RecyclerView.Adapter<CAFDSelectAdapter.ViewHolder> {

    private Context mContext;
    private List<BMWCodeModel.SWFLDataInfo> mData;
    private OnCafdSelectListener mListener;


    public CAFDSelectAdapter(List<BMWCodeModel.SWFLDataInfo> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
      /**
       * Finds the entry with contains and indexOf, which compare with equals, so the flag is set
       * on the list's own element at that index, not necessarily on the passed object. If nothing
       * matches, nothing changes, and other entries keep their isSelect value.
       */
      public void setDefaultSelect(BMWCodeModel.SWFLDataInfo info){
        if(mData.contains(info)){
            int selectPos = mData.indexOf(info);
            BMWCodeModel.SWFLDataInfo temp = mData.get(selectPos);
            temp.isSelect = true;
            notifyItemChanged(selectPos);
        }

      }
    public void setListener(OnCafdSelectListener listener) {
        mListener = listener;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTitle.setText(mData.get(position).key);
        // The icon choice follows isSelect on every bind, so recycled holders show the current
        // state.
        holder.mIconSelect.setImageResource(mData.get(position).isSelect ? 2131231182 : 2131231183);
        // Each cafd is followed by one space, e.g. ["a", "b"] gives "a b " with a trailing space;
        // an empty cafds list gives an empty string.
        StringBuilder tmp = new StringBuilder();
        for(String cafd:mData.get(position).cafds){
            tmp.append(cafd).append(" ");
        }
        holder.mFileName.setText(tmp.toString());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_vo_cafd_select, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ConstraintLayout mRoot;
        private ImageView mIconSelect;
        private TextView mTitle;
        private TextView mFileName;

        public ViewHolder(View itemView) {
            super(itemView);
            mIconSelect = itemView.findViewById(2131298313);
            mTitle = itemView.findViewById(2131296558);
            mFileName = itemView.findViewById(R.id.tv_desc);
            mRoot = itemView.findViewById(R.id.actionRoot);
            mRoot.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getLayoutPosition();
            BMWCodeModel.SWFLDataInfo data = mData.get(pos);
            // Tapping the row that is already selected does nothing, so the listener only hears
            // about real changes of selection.
            if (data.isSelect) {
                return;
            }
            // Clears every flag first, so exactly one entry is selected after this tap, even if
            // setDefaultSelect had marked more than one.
            for(BMWCodeModel.SWFLDataInfo itemData : mData) {
                if(itemData.isSelect) {
                    itemData.isSelect = false;
                }
            }
            data.isSelect  = true;
            mIconSelect.setImageResource(2131231182);
            mListener.onItemSelected(data);
            // A full rebind is needed because the previously selected row's icon belongs to
            // another holder; the direct icon update above only covers this row.
            notifyDataSetChanged();
        }
    }

    public interface OnCafdSelectListener {
        void onItemSelected(BMWCodeModel.SWFLDataInfo data);
    }

}
