/*
 * Lists special-function operations by name and starts one when its row is tapped. When mIsNewUI
 * is set, a tap opens MessageTemplateActivity from the top activity. Otherwise the operation's job
 * is sent through TelviTixManager.writeCoding, and unless the result reports completion, step 1 is
 * fetched and the function usage screen is opened through ActivityJumper. The logic id and the UI
 * choice are fixed when the adapter is built.
 */
package com.car.lanrovia.module.operation.function.adapter;

import app.telvitix.TelviTixManager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import callback.OperationCallback;

import com.car.lanrovia.R;
import com.car.lanrovia.module.operation.messageTemplate.activity.MessageTemplateActivity;
import com.car.lanrovia.utils.ActivityJumper;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.core.lua.job.YSSpecialFunctionJobModel;

import java.util.ArrayList;
import java.util.List;

public class FuncListAdapter extends RecyclerView.Adapter<FuncListAdapter.ListItemViewHolder> {
    private List<YSSpecialFunctionJobModel.YSSpecialFunctionOpration> mList = new ArrayList<>();
    // 逻辑id
    private String mLogicId = "";
    /**
     * Chooses, for every row, between the message template screen and the step flow.
     */
    private boolean mIsNewUI = false;

    public FuncListAdapter(String inLogicId, boolean inIsNewUI) {
        mLogicId = inLogicId;
        mIsNewUI = inIsNewUI;
    }

    @NonNull
    @Override
    public ListItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_function_list_item_layout, parent, false);
        return new ListItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemViewHolder holder, int position) {
        YSSpecialFunctionJobModel.YSSpecialFunctionOpration item = mList.get(position);
        holder.nameText.setText(item.name);
        holder.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that come too close together are ignored, so one operation is not sent or
                // opened twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (mIsNewUI) {
                    // 消息模板  -- 新UI
                    FragmentActivity topActivity = ApplicationUtils.getInstance().getTopActivity();
                    // Launched from the application's top activity, not from the row's own
                    // context.
                    MessageTemplateActivity.startActivity(topActivity, item.title,item.id,mLogicId);
                } else {
                    getStep(item);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ListItemViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;

        public ListItemViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.text_name);
        }
    }

    public void updateList(List<YSSpecialFunctionJobModel.YSSpecialFunctionOpration> data) {
        // Null leaves the current rows in place; otherwise the items are copied into the adapter's
        // own list and every row is redrawn.
        if (data != null) {
            mList.clear();
            mList.addAll(data);
            notifyDataSetChanged();
        }
    }

    private void getStep(YSSpecialFunctionJobModel.YSSpecialFunctionOpration item) {
        // Sends the operation's job with an empty customParam, selection 0 and no input text.
        TelviTixManager.getInstance().writeCoding(mLogicId, item.id, item.job, "", 0, "", new OperationCallback() {
            @Override
            public void onResult(boolean isSuccess, Object... errData) {
                if (isSuccess) {
                    YSSpecialFunctionJobModel.YSSpecialFunctionJobResult result = (YSSpecialFunctionJobModel.YSSpecialFunctionJobResult) errData[0];
                    // A set retFlag means the job finished on its own, so no screen is opened.
                    if (!result.retFlag) {
                        // The flow always starts at step index 1. FuncUsageActivity then asks for
                        // stepIndex + 1 on each advance, so the next request is 2.
                        YSSpecialFunctionJobModel.YSSpecialFunctionOprationStep step = TelviTixManager.getInstance().getSpecialStep(item.id, 1, result.customParam);
                        if (step == null) {
                            ToastUtil.toastText(R.string.network_error);
                            return;
                        }
                        ActivityJumper.openFunctionUsage(mLogicId, step, item.id, item.title);
                    }
                }
            }
        });
    }
}
