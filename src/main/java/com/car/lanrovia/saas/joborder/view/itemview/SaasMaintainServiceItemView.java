/*
 * A compound view that shows one project line item: its price, title, time cost, discount and a
 * tag taken from the item's pay_type, plus delete, adjust and modify buttons. Each constructor
 * runs initView, which inflates the layout into this view and caches its children. setProjectItem,
 * setEnableEdit and setEnableDelete then fill in and toggle those children. onClick handles the
 * buttons: delete asks for confirmation before calling the listener, modify calls it directly, and
 * adjust only shows a toast.
 */
package com.car.lanrovia.saas.joborder.view.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.order.OrderStatusMapper;

import com.car.lanrovia.R;
import com.car.lanrovia.utils.DialogUtils;
import com.lanrovia.interfaces.saas.struct.ProjectItem;
import com.talmedex.base.utils.ApplicationUtils;
import com.talmedex.base.utils.ToastUtil;
import com.talmedex.base.widget.nightmode.NightModeConfig;
import com.talmedex.base.widget.nightmode.NightTextView;

/**
 * 保养项目Item视图
 */
public class SaasMaintainServiceItemView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Callback for the delete and modify buttons. Each method receives this view, so the receiver
     * can read the item through getItem.
     */
    public interface CustomProjectItemListener {

        void customProjectItemViewDidClickDelete(SaasMaintainServiceItemView view);

        void customProjectItemViewDidClickModify(SaasMaintainServiceItemView view);
    }

    private ProjectItem mItem;

    private NightTextView mDiscountView;
    private TextView mPriceView;
    private NightTextView mTitleView;
    private NightTextView mCostTimeView;
    private View mOptionView;
    private LinearLayout mCustomDeleteLayout;
    private ImageView mCustomDeleteImage;
    private TextView mCustomDeleteText;
    private View mLine;
    private TextView mPayTypeView;
    /**
     * Defaults to true. setProjectItem reapplies this flag after making the option row visible, so
     * a false value set earlier still hides the row.
     */
    private boolean mEnableEdit = true;
    private boolean mEnableDelete = true;

    private CustomProjectItemListener mListener;

    public SaasMaintainServiceItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SaasMaintainServiceItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SaasMaintainServiceItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing true for attachToRoot makes the inflated layout a child of this
        // ConstraintLayout, so the findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.saas_item_list_maintain_service_custom, this, true);
        mDiscountView = findViewById(R.id.saas_discount_tv);
        mPriceView = findViewById(R.id.price_tv);
        mTitleView = findViewById(R.id.title_tv);
        mCostTimeView = findViewById(R.id.cost_time);
        mOptionView = findViewById(R.id.ll_option);
        mCustomDeleteLayout = findViewById(R.id.ll_custom_delete);
        mCustomDeleteImage = findViewById(R.id.iv_custom_delete);
        mCustomDeleteText = findViewById(R.id.tv_custom_delete);
        mPayTypeView = findViewById(R.id.pay_type);

        mLine = findViewById(R.id.v_line);
        // All three buttons go to onClick, which tells them apart by id. The delete button stays
        // clickable even when deletion is turned off; onClick checks mEnableDelete instead.
        findViewById(R.id.ll_custom_delete).setOnClickListener(this);
        findViewById(R.id.ll_custom_adjust).setOnClickListener(this);
        findViewById(R.id.ll_custom_modify).setOnClickListener(this);
    }

    /**
     * The text, text color and background all come from OrderStatusMapper, keyed by the same int.
     */
    private void updatePayType(int orderStatus) {
        mPayTypeView.setText(OrderStatusMapper.getTypeName(orderStatus));
        mPayTypeView.setTextColor(getResources().getColor(OrderStatusMapper.getColorRes(orderStatus)));
        mPayTypeView.setBackgroundResource(OrderStatusMapper.getIconRes(orderStatus));
    }

    /**
     * Picks one of four styles from the delete flag and night mode. isNightMode is read when this
     * runs, so a later mode change only shows after the next call. This is only called from
     * setEnableDelete; until then the layout's own look is used.
     */
    private void updateUiDeleteLayout() {
        if (mEnableDelete) {
            if (NightModeConfig.isNightMode) {
                mCustomDeleteLayout.setBackground(getResources().getDrawable(R.drawable.saas_shape_solid_r4_0dfc5656));
                mCustomDeleteImage.setImageResource(R.drawable.saas_custom_delete);
                mCustomDeleteText.setTextColor(getResources().getColor(R.color.saas_color_night_CC5656));
            } else {
                mCustomDeleteLayout.setBackground(getResources().getDrawable(R.drawable.saas_shape_solid_r4_fff6f6));
                mCustomDeleteImage.setImageResource(R.drawable.saas_order_detail_delete);
                mCustomDeleteText.setTextColor(getResources().getColor(R.color.saas_color_FF5656));
            }
        } else {
            if (NightModeConfig.isNightMode) {
                mCustomDeleteLayout.setBackground(getResources().getDrawable(R.drawable.saas_shape_solid_r4_eeeeee));
                mCustomDeleteImage.setImageResource(R.drawable.saas_custom_delete_disable_night);
                mCustomDeleteText.setTextColor(getResources().getColor(R.color.saas_color_night_ffffff));
            } else {
                mCustomDeleteLayout.setBackground(getResources().getDrawable(R.drawable.saas_shape_solid_r4_f4f4f4));
                mCustomDeleteImage.setImageResource(R.drawable.saas_custom_delete_disable);
                mCustomDeleteText.setTextColor(getResources().getColor(R.color.saas_color_B8BCC7));
            }
        }
    }

    public ProjectItem getItem() {
        return mItem;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_custom_adjust:
                ToastUtil.toastText("该功能暂未开放");
                break;
            case R.id.ll_custom_delete:
                // When deletion is turned off, a tap on delete does nothing.
                if (mEnableDelete) {
                    // Reads mItem.name, so a non-null item must already be set when delete is
                    // tapped. The listener is called only when the dialog callback reports cancel
                    // as false.
                    DialogUtils.showCustomTextDialog("是否删除" + mItem.name + "项目", "确定", "取消", (AlertDialog dialog, boolean cancel) -> {
                        if (!cancel) {
                            if (mListener != null) {
                                mListener.customProjectItemViewDidClickDelete(SaasMaintainServiceItemView.this);
                            }
                        }
                    });
                }
                break;
            case R.id.ll_custom_modify:
                if (mListener != null) {
                    mListener.customProjectItemViewDidClickModify(SaasMaintainServiceItemView.this);
                }
                break;
            default:
                break;
        }
    }

    public void setEnableDelete(boolean enableDelete) {
        this.mEnableDelete = enableDelete;
        updateUiDeleteLayout();
    }

    public void setEnableEdit(boolean enableEdit) {
        this.mEnableEdit = enableEdit;
        // GONE removes the divider and option row from the layout, so they take no space.
        mLine.setVisibility(enableEdit ? View.VISIBLE : View.GONE);
        mOptionView.setVisibility(enableEdit ? View.VISIBLE : View.GONE);
    }

    public void setListener(CustomProjectItemListener listener) {
        this.mListener = listener;
    }

    public void setProjectItem(ProjectItem item) {
        this.mItem = item;
        // A null item is stored, but the texts and visibilities from the previous item stay as
        // they were.
        if (item != null) {
            mPriceView.setVisibility(VISIBLE);
            mTitleView.setVisibility(VISIBLE);
            mCostTimeView.setVisibility(VISIBLE);
            mLine.setVisibility(VISIBLE);
            mOptionView.setVisibility(VISIBLE);
            // Works out cost/100 times discount/100. For example, cost 12345 and discount 80 give
            // 1.2345 * 80 = 98.76, which goes into the saas_format_rmb string.
            mPriceView.setText(String.format(getContext().getString(R.string.saas_format_rmb), item.cost / 10000f * item.discount));
            mTitleView.setText(item.name);
            // This string comes from the application context, not from the view's own context.
            mCostTimeView.setText(String.format(ApplicationUtils.getInstance().getApplication().getString(R.string.saas_format_time_hour_key), item.time_cost));
            // %% prints a literal percent sign. The same cost 12345 and discount 80 show the
            // numbers 123.45 and 80%.
            mDiscountView.setText(String.format("优惠￥%1$.2f*%2$d%%", item.cost / 100f, item.discount));
            // A discount of 100 means no discount. INVISIBLE hides the text but keeps its space in
            // the layout.
            mDiscountView.setVisibility(item.discount == 100 ? View.INVISIBLE : View.VISIBLE);

            // Hides the divider and option row again if editing was turned off, because the lines
            // above have just made them visible.
            setEnableEdit(mEnableEdit);
            updatePayType(item.pay_type);
        }
    }
}
