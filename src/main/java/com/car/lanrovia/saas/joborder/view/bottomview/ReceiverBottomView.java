/*
 * Bottom summary bar that shows a total price, an optional discounted price and summed work hours,
 * plus one or two action buttons. The buttons' labels, width and reported action codes depend on a
 * status value. updateStatus configures the buttons and the discount row, while showAmounts fills
 * the texts on its own, so the two can be called in either order. A button tap forwards the action
 * code chosen by the last updateStatus to a weakly held BottomViewListener.
 */
package com.car.lanrovia.saas.joborder.view.bottomview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.car.lanrovia.R;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

import java.lang.ref.WeakReference;

import listener.BottomViewListener;

public class ReceiverBottomView extends NightRelativeLayout implements View.OnClickListener {

    private NightTextView workHoursView;
    private NightTextView priceView1;
    private NightTextView priceView2;
    private NightTextView labelView;

    private NightTextView leftButton;
    private NightTextView rightButton;
    private WeakReference<BottomViewListener> listener;

    /**
     * Both stay 0 until updateStatus sets them; only status 10 writes leftAction, and the other
     * cases hide the left button instead.
     */
    private int leftAction;
    private int rightAction;

    public ReceiverBottomView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_receiver_bottom_view, this, true);
        workHoursView = findViewById(R.id.work_hours);
        priceView1 = findViewById(R.id.total_price);
        labelView = findViewById(R.id.after_discount_label);
        priceView2 = findViewById(R.id.after_discount_price);

        leftButton = findViewById(R.id.left);
        rightButton = findViewById(R.id.right);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    /**
     * Statuses outside the listed cases leave the buttons as previously configured but still hide
     * the discount label and price, since the check below runs for every value.
     */
    public void updateStatus(int status) {
        switch (status) {
            case 10:
                leftButton.setVisibility(View.VISIBLE);
                // The params object is edited in place and then set back, which requests a new
                // layout so the width change takes effect.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightButton.getLayoutParams();
                params.width = ScreenUtils.dpToPxInt(getContext(), 64f);
                rightButton.setLayoutParams(params);
                rightButton.setText(R.string.saas_order_status_handle);
                rightButton.setBackgroundResource(R.drawable.common_blue_button_bg);
                leftAction = 0;
                rightAction = 1;
                break;
            case 20:
            case 30:
            case 40:
                leftButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) rightButton.getLayoutParams();
                params2.width = ScreenUtils.dpToPxInt(getContext(), 74f);
                rightButton.setLayoutParams(params2);
                rightButton.setText(R.string.saas_order_status_view);
                rightButton.setBackgroundResource(R.drawable.common_button_bg);
                rightAction = 2;
                break;

            case 50:
            case 1000:
                leftButton.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) rightButton.getLayoutParams();
                params3.width = ScreenUtils.dpToPxInt(getContext(), 74f);
                rightButton.setLayoutParams(params3);
                rightButton.setText(R.string.see_service_detail);
                rightButton.setBackgroundResource(R.drawable.common_button_bg);
                rightAction = 3;
                break;
        }

        // Only status 50 shows the after-discount label and price; status 1000 shares the button
        // setup with 50 but not this row.
        if (status == 50) {
            priceView2.setVisibility(View.VISIBLE);
            labelView.setVisibility(View.VISIBLE);
        } else {
            priceView2.setVisibility(View.GONE);
            labelView.setVisibility(View.GONE);
        }
    }

    /**
     * Prices arrive as integers in hundredths and are divided by 100, so price1 12345 shows as
     * ￥123.45, and work hours 2.5 show as 2.50. String.format without a locale uses the default
     * locale, so the decimal separator can differ by device.
     */
    public void showAmounts(int price1, int price2, float workHours) {
        priceView1.setText(String.format("￥%1.2f", price1 / 100.0f));
        priceView2.setText(String.format("￥%1.2f", price2 / 100.0f));
        workHoursView.setText(String.format("工时合计：%1.2f", workHours));
    }

    @Override
    public void onClick(View v) {
        // Ignores fast repeat clicks and a collected listener; any view other than R.id.left
        // reports rightAction.
        if (!ClickUtils.isFastClick(1000) && listener.get() != null) {
            listener.get().bottomViewButtonDidClick(v.getId() == R.id.left ? leftAction : rightAction);
        }
    }

    public void setListener(@NonNull BottomViewListener l) {
        listener = new WeakReference<BottomViewListener>(l);
    }
}
