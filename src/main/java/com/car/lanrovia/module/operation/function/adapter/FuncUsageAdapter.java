/*
 * Draws one step of a special function as a single list. Row 0 holds the step's description, and
 * rows 1 to n hold its sub-operations in order. The sub-operation rows act as a single choice
 * recorded in selectIndex, which FuncUsageActivity resets when it shows a step and reads when it
 * sends the step's job. Clicking a row stores that sub-operation's own index field rather than its
 * row position, then redraws every row so only the match is highlighted.
 */
package com.car.lanrovia.module.operation.function.adapter;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.car.lanrovia.R;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;
import com.talmedex.core.lua.job.YSSpecialFunctionJobModel;

public class FuncUsageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_CONTENT = 1;
    public static final int ITEM_SELECT = 2;

    private YSSpecialFunctionJobModel.YSSpecialFunctionOprationStep mData = null;
    /**
     * Holds the index field of the chosen sub-operation, or -1 when none is chosen. It is public
     * so the activity can reset and read it directly.
     */
    public int selectIndex = -1;

    @Override
    public int getItemViewType(int position) {
        // Row 0 is always the description; every later row is a sub-operation.
        if (position > 0) {
            return ITEM_SELECT;
        }
        return ITEM_CONTENT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (ITEM_SELECT == viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_function_usage_sub_view_layout, parent, false);
            return new SubOperationViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_function_usage_content_view_layout, parent, false);
            return new ContentViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position decides which holder type is present, matching getItemViewType.
        if (position == 0) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            contentViewHolder.contentText.setText(mData.contents);

            // When the description is the only row, its padding becomes 15dp left and right, 0 top
            // and 5dp bottom. Otherwise the padding read from the layout is restored, because a
            // recycled holder may still carry the padding set for a step without options.
            if (getItemCount() == 1) {
                Application application = ApplicationUtils.getInstance().getApplication();
                contentViewHolder.contentText.setPadding(ScreenUtils.dpToPxInt(application, 15), ScreenUtils.dpToPxInt(application, 0), ScreenUtils.dpToPxInt(application, 15), ScreenUtils.dpToPxInt(application, 5));
            } else {
                contentViewHolder.contentText.setPadding(contentViewHolder.defaultPaddingLeft, contentViewHolder.defaultPaddingTop, contentViewHolder.defaultPaddingRight, contentViewHolder.defaultPaddingBottom);
            }
        } else {
            SubOperationViewHolder subOperationViewHolder = (SubOperationViewHolder) holder;
            // Rows are offset by one for the description. For example, row 3 shows
            // subOperations.get(2).
            YSSpecialFunctionJobModel.YSSpecialFunctionOprationStepSubOPT subOperation = mData.subOperations.get(position - 1);
            subOperationViewHolder.titleText.setText(subOperation.title);
            subOperationViewHolder.clickArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored value is the sub-operation's index field, which may differ from
                    // its row. Redrawing all rows clears the highlight from the previous choice.
                    selectIndex = subOperation.index;
                    notifyDataSetChanged();
                }
            });
            // A row is highlighted only when its index equals the stored choice. After updateData
            // resets the choice to -1, no row is highlighted, provided no sub-operation uses -1 as
            // its index.
            if (subOperation.index == selectIndex) {
                // 选中的图片selected
                // 选中的字体改为蓝色
                subOperationViewHolder.iconImage.setImageResource(R.drawable.icon_function_usage_select);
                subOperationViewHolder.titleText.setTextColor(ApplicationUtils.getInstance().getTopActivity().getResources().getColor(R.color.blue_195FE4));
            } else {
                Application application = ApplicationUtils.getInstance().getApplication();
                // Unselected rows follow the night-mode setting for both the icon and the text
                // color.
                subOperationViewHolder.iconImage.setImageResource(NightModeConfig.isNightMode ? R.drawable.ic_enter_record : R.drawable.icon_function_usage_unselected);
                subOperationViewHolder.titleText.setTextColor(application.getResources().getColor(NightModeConfig.isNightMode ? R.color.white_CBCBCB : R.color.black_3E4143));
            }
        }

    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {
        private TextView contentText;
        private int defaultPaddingLeft, defaultPaddingTop, defaultPaddingRight, defaultPaddingBottom;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.text_name);
            // Taken once from the inflated layout, so onBindViewHolder can undo the padding it
            // sets for a lone description.
            defaultPaddingLeft = contentText.getPaddingLeft();
            defaultPaddingTop = contentText.getPaddingTop();
            defaultPaddingRight = contentText.getPaddingRight();
            defaultPaddingBottom = contentText.getPaddingBottom();
        }
    }

    static class SubOperationViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private LinearLayout clickArea; // 点击区域
        private ImageView iconImage;

        public SubOperationViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.text_title_content);
            clickArea = (LinearLayout) itemView.findViewById(R.id.ll_item);
            iconImage = itemView.findViewById(R.id.image_selected_content);
        }
    }

    /**
     * Item的个数是描述信息+所有的可选描述的个数
     */
    @Override
    public int getItemCount() {
        // One description row plus one row per sub-operation. For example, 3 options give 4 rows.
        // With no step set, the list is empty, so nothing is bound before the first updateList.
        if (mData != null) {
            return mData.subOperations.size() + 1;
        }
        return 0;
    }

    public void updateList(YSSpecialFunctionJobModel.YSSpecialFunctionOprationStep data) {
        // Null keeps the previous step on screen. selectIndex is not touched here; the activity
        // resets it itself.
        if (data != null) {
            mData = data;
            notifyDataSetChanged();
        }
    }
}
