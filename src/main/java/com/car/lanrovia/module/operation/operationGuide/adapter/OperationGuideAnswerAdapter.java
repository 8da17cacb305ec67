/*
 * Lists the answers of one guide question and records the user's pick by storing that answer's
 * nextId rather than its row position. Tapping a row stores its nextId and redraws all rows, and
 * binding highlights every row whose nextId equals the stored value; -1 means nothing is picked.
 * The activity reads the pick with getNextId on confirm and resets it with setNextId. It swaps the
 * list with updateData and then calls notifyDataSetChanged itself.
 */
package com.car.lanrovia.module.operation.operationGuide.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightTextView;
import com.talmedex.core.lua.model.YSErrorQuestion;

import java.util.List;

/**
 * 故障码问题Adapter
 */
public class OperationGuideAnswerAdapter extends RecyclerView.Adapter<OperationGuideAnswerAdapter.AnswerViewHolder> {
    private List<YSErrorQuestion.YSErrorAnswer> mAnswers;
    /**
     * Rows are matched by nextId, so two answers that share the same nextId are highlighted
     * together.
     */
    private int mNextId = -1;

    public OperationGuideAnswerAdapter(List<YSErrorQuestion.YSErrorAnswer> answers) {
        mAnswers = answers;
    }

    @Override
    public int getItemCount() {
        return mAnswers == null ? 0 : mAnswers.size();
    }


    public int getNextId() {
        return mNextId;
    }

    public void setNextId(int nextId) {
        mNextId = nextId;
    }

    /**
     * This only replaces the list reference; the caller must notify the adapter to redraw.
     */
    public void updateData(List<YSErrorQuestion.YSErrorAnswer> answers) {
        mAnswers = answers;
    }


    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(@NonNull AnswerViewHolder holder, int position) {
        if (mAnswers == null || mAnswers.size() == 0) {
            return;
        }

        YSErrorQuestion.YSErrorAnswer answer = mAnswers.get(position);
        if (answer == null) {
            return;
        }
        holder.contentText.setText(answer.content);

        // Selected and default colors come from the resources of ApplicationUtils' top activity,
        // not from the row view's own context.
        if (answer.nextId == mNextId) {
            holder.icon.setImageResource(R.drawable.ic_operation_guide_select);
            holder.contentText.setTextColor(ApplicationUtils.getInstance().getTopActivity().getResources().getColor(R.color.night_tv_color));
        } else {
            holder.icon.setImageResource(R.drawable.ic_operation_guide_default);
            holder.contentText.setTextColor(ApplicationUtils.getInstance().getTopActivity().getResources().getColor(R.color.night_tv_setting_color));
        }

    }


    @NonNull
    @Override
    public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_operation_guide_answer_layout, parent, false);
        AnswerViewHolder holder = new AnswerViewHolder(view);

        // One listener is attached per created holder. The position is read at click time because
        // a holder is recycled across rows.
        holder.itemLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // 重新设置高亮Item
                int iPose = holder.getAdapterPosition();
                // NO_POSITION is returned while a row is being removed or the data has changed
                // before the next layout, so such a click is ignored.
                if (iPose == RecyclerView.NO_POSITION) {
                    return;
                }
                mNextId = mAnswers.get(iPose).nextId;
                // A full refresh is needed so the previously highlighted row also reverts to the
                // default icon and color.
                notifyDataSetChanged();
            }
        });

        return holder;
    }


    static class AnswerViewHolder extends RecyclerView.ViewHolder {
        private NightLinearLayout itemLayout;
        private ImageView icon;
        private NightTextView contentText;

        public AnswerViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.operation_guide_answer_item_layout);
            icon = view.findViewById(R.id.operation_guide_answer_item_icon);
            contentText = view.findViewById(R.id.operation_guide_answer_item_text);
        }
    }
}
