/*
 * Provides the shared header for one service section of a job order: a title, an add button, an
 * order-status badge, and a LinearLayout that holds the item rows. Every constructor inflates the
 * same layout and binds the child views. It then calls setServiceType, which subclasses override
 * to set their title and type code. Clicks on the add button and content changes are forwarded to
 * an AddServiceDetailListener. The view holds that listener only weakly.
 */
package com.car.lanrovia.saas.joborder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.car.lanrovia.R;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.widget.nightmode.NightTextView;

import app.order.OrderStatusMapper;

import java.lang.ref.WeakReference;

public class AddServiceDetailView extends ConstraintLayout {
    // 标题
    protected NightTextView mTitleView;
    // 添加
    protected ImageView mAddView;
    // 状态
    protected NightTextView mStateView;
    // 具体服务项显示
    protected LinearLayout mContainerView;

    /**
     * Stays 0 unless a subclass sets it in setServiceType; didClickAdd sends this value to the
     * listener.
     */
    protected int mServiceType = 0;
    // 添加按钮
    protected boolean mEnableEdit = true;
    /**
     * Held weakly so this view does not keep the listener alive; each callback checks for a
     * cleared reference and is skipped silently.
     */
    protected WeakReference<AddServiceDetailListener> mListener;

    public void setListener(AddServiceDetailListener listener) {
        mListener = new WeakReference<>(listener);
    }

    public interface AddServiceDetailListener {
        void addServiceDetailViewContentDidChange(AddServiceDetailView addServiceDetailView, boolean isEmpty);
        void addServiceDetailViewContentDidAdd(AddServiceDetailView addServiceDetailView, int serviceType);
    }

    public AddServiceDetailView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AddServiceDetailView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddServiceDetailView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * setServiceType runs last because subclass overrides write to mTitleView, which is bound only
     * just before.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_view_add_service_detail, this, true);

        mTitleView = findViewById(R.id.service_title);
        mAddView = findViewById(R.id.service_add);
        mStateView = findViewById(R.id.service_state);
        mContainerView = findViewById(R.id.service_container);

        mAddView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                didClickAdd();
            }
        });

        setServiceType();
    }

    /**
     * The margin depends on mEnableEdit at call time, so setEnableEdit should be called first for
     * the badge to be placed for the final edit state.
     */
    public void setState(int state, boolean show) {
        if (show) {
            mStateView.setVisibility(VISIBLE);

            mStateView.setText(OrderStatusMapper.getOrderStatusText(state));
            mStateView.setBackgroundResource(OrderStatusMapper.getOrderIconRes(state));

            LayoutParams layoutParams = (LayoutParams) mStateView.getLayoutParams();
            if (mEnableEdit) {
                layoutParams.rightMargin = ScreenUtils.dpToPxInt(getContext(), 56);
            } else {
                layoutParams.rightMargin = ScreenUtils.dpToPxInt(getContext(), 27);
            }
            mStateView.setLayoutParams(layoutParams);
        } else {
            mStateView.setVisibility(GONE);
        }
    }

    /**
     * Only hides or shows the add button here; rows that already exist keep the edit flag they
     * were built with.
     */
    public void setEnableEdit(boolean enable) {
        this.mEnableEdit = enable;
        mAddView.setVisibility(mEnableEdit ? VISIBLE : GONE);
    }

    protected void setServiceType() {

    }

    /**
     * Base totals are zero; sections without a price or time contribute nothing when callers add
     * up all sections.
     */
    protected float getPriceCost() {
        return 0.0f;
    }

    protected float getTimeCost() {
        return 0.0f;
    }

    public void didClickAdd() {
        if (mListener != null && mListener.get() != null) {
            mListener.get().addServiceDetailViewContentDidAdd(this, mServiceType);
        }
    }
}
