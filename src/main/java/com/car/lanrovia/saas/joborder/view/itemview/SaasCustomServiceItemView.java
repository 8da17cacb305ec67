/*
 * Row view for one custom project item that shows its name and cost and, while editing is enabled,
 * a bottom line with delete and modify buttons. setCustomItem binds the item and reapplies the
 * stored edit flag. Clicks go through onClick: delete first asks for confirmation in a dialog,
 * while modify reports at once. Each passes this view, so the listener can read the item back
 * through getItem.
 */
package com.car.lanrovia.saas.joborder.view.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.struct.CustomProjectItem;
import com.talmedex.base.widget.nightmode.NightTextView;

public class SaasCustomServiceItemView  extends ConstraintLayout implements View.OnClickListener {
    public interface SaasCustomServiceItemListener {
        void saasCustomServiceItemViewDidClickModify(SaasCustomServiceItemView view);
        void saasCustomServiceItemViewDidClickDelete(SaasCustomServiceItemView view);
    }

    private CustomProjectItem mItem;
    private SaasCustomServiceItemListener mListener;
    private TextView mPriceView;
    private NightTextView mTitleView;
    private View mOptionView;
    private View mLine;
    /**
     * Defaults to true and survives rebinding, because setCustomItem turns the option views on and
     * then reapplies this flag.
     */
    private boolean mEnableEdit = true;

    public SaasCustomServiceItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SaasCustomServiceItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SaasCustomServiceItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.saas_service_item_custom_service, this, true);
        mPriceView = findViewById(R.id.price);
        mTitleView = findViewById(R.id.title);
        mOptionView = findViewById(R.id.option_container);
        mLine = findViewById(R.id.bottom_line);

        findViewById(R.id.btn_del).setOnClickListener(this);
        findViewById(R.id.btn_modify).setOnClickListener(this);
    }

    public CustomProjectItem getItem() {
        return mItem;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_del:
                // Builds the prompt from mItem.name, so an item must be bound before delete is
                // tapped. The listener is notified only when the dialog reports isCancel false,
                // and it is read when the user answers, not when the dialog opens.
                DialogUtils.showCustomTextDialog("是否删除" + mItem.name + "项目?", "确定", "取消", new DialogUtils.ConfirmCallback() {
                    @Override
                    public void onConfirm(AlertDialog alertDialog, boolean isCancel) {
                        if (!isCancel) {
                            if (mListener != null)
                                mListener.saasCustomServiceItemViewDidClickDelete(SaasCustomServiceItemView.this);
                        }
                    }
                });
                break;
            case R.id.btn_modify:
                if (mListener != null)
                    mListener.saasCustomServiceItemViewDidClickModify(this);
                break;
        }
    }

    /**
     * A null item is stored, but every view keeps showing what the previous item set.
     */
    public void setCustomItem(CustomProjectItem item) {
        mItem = item;
        if (item != null) {
            mPriceView.setVisibility(VISIBLE);
            mTitleView.setVisibility(VISIBLE);
            mLine.setVisibility(VISIBLE);
            mOptionView.setVisibility(VISIBLE);

            // cost is divided by 100 before formatting, so 2550 gives 25.5, which is passed into
            // the service_cost format string.
            mPriceView.setText(String.format(getContext().getString(R.string.service_cost), item.cost / 100.0f));
            mTitleView.setText(item.name);

            setEnableEdit(mEnableEdit);
        }
    }

    public void setEnableEdit(boolean enable) {
        mEnableEdit = enable;
        mLine.setVisibility(enable ? VISIBLE : GONE);
        mOptionView.setVisibility(enable ? VISIBLE : GONE);
    }


    public void setListener(SaasCustomServiceItemListener mListener) {
        this.mListener = mListener;
    }
}
