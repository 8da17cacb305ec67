/*
 * Row view for one extra project item showing its name, quantity, total price and a discount note,
 * with delete and modify buttons that appear only while editing is enabled. setExtraItem binds the
 * item, computes the total through updateCostView and reapplies the stored edit flag. onClick
 * confirms a delete through a dialog before calling the listener, while modify calls it at once.
 * The listener receives this view and reads the item back through getItem.
 */
package com.car.lanrovia.saas.joborder.view.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.struct.ExtraProjectItem;
import com.talmedex.base.utils.StringUtils;
import com.talmedex.base.widget.nightmode.NightTextView;

public class SaasExtraServiceItemView extends ConstraintLayout implements View.OnClickListener {
    public interface SaasExtraServiceItemListener {
        void saasExtraServiceItemViewDidClickModify(SaasExtraServiceItemView view);
        void saasExtraServiceItemViewDidClickDelete(SaasExtraServiceItemView view);
    }

    private ExtraProjectItem mItem;
    private SaasExtraServiceItemListener mListener;
    private TextView mPriceView;
    private NightTextView mTitleView;
    private NightTextView mDiscountView;
    private NightTextView mCostTimeView;
    private View mOptionView;
    private View mLine;
    /**
     * Kept across setExtraItem calls, so rebinding does not undo an earlier setEnableEdit(false).
     */
    private boolean mEnableEdit = true;

    public SaasExtraServiceItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SaasExtraServiceItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SaasExtraServiceItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.saas_service_item_extra_service, this, true);
        mDiscountView = findViewById(R.id.discount_cost);
        mPriceView = findViewById(R.id.price);
        mTitleView = findViewById(R.id.title);
        mCostTimeView = findViewById(R.id.cost_hours);
        mOptionView = findViewById(R.id.option_container);
        mLine = findViewById(R.id.bottom_line);

        findViewById(R.id.btn_del).setOnClickListener(this);
        findViewById(R.id.btn_modify).setOnClickListener(this);
    }

    private void updateCostView(ExtraProjectItem item) {
        // Dividing by 10000 removes both the hundredths scale of cost and the percent scale of
        // discount. For example, cost 5000, discount 80 and count 2 give 0.5 × 80 × 2 = 80.0,
        // shown as ￥ followed by accountToTwoDecimalPlaces of "80.0".
        float totalCost = item.cost / 10000.f * item.discount * item.count;
        mPriceView.setText(StringUtils.append("￥", StringUtils.accountToTwoDecimalPlaces(String.valueOf(totalCost))));
    }

    public ExtraProjectItem getItem() {
        return mItem;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_del:
                // Needs a bound item because the prompt reads mItem.name; the listener is called
                // only when the dialog reports isCancel false.
                DialogUtils.showCustomTextDialog("是否删除" + mItem.name + "项目?", "确定", "取消", (alertDialog, isCancel) -> {
                    if (!isCancel) {
                        if (mListener != null)
                            mListener.saasExtraServiceItemViewDidClickDelete(SaasExtraServiceItemView.this);
                    }
                });
                break;
            case R.id.btn_modify:
                if (mListener != null)
                    mListener.saasExtraServiceItemViewDidClickModify(this);
                break;
        }
    }

    public void setEnableEdit(boolean enable) {
        mEnableEdit = enable;
        mLine.setVisibility(enable ? VISIBLE : GONE);
        mOptionView.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setExtraItem(ExtraProjectItem item) {
        mItem = item;
        // A null item is stored, but the views keep the previous item's content.
        if (item != null) {
            mPriceView.setVisibility(VISIBLE);
            mTitleView.setVisibility(VISIBLE);
            mCostTimeView.setVisibility(VISIBLE);
            mLine.setVisibility(VISIBLE);
            mOptionView.setVisibility(VISIBLE);

            updateCostView(item);
            mTitleView.setText(item.name);
            mCostTimeView.setText("数量：" + item.count);
            // The %2$d conversion requires discount to be an integral value. With cost 5000 and
            // discount 80 the text reads 优惠￥50.00*80%, where %% prints a literal percent sign.
            mDiscountView.setText(String.format("优惠￥%1$.2f*%2$d%%", item.cost / 100.0f, item.discount));
            setEnableEdit(mEnableEdit);

            // Set after setEnableEdit and independent of it. A discount of 100 multiplies the cost
            // by exactly 1, and the note is then hidden with INVISIBLE, which keeps its layout
            // space.
            mDiscountView.setVisibility(item.discount == 100 ? INVISIBLE : VISIBLE);
        }
    }

    public void setListener(SaasExtraServiceItemListener mListener) {
        this.mListener = mListener;
    }
}
