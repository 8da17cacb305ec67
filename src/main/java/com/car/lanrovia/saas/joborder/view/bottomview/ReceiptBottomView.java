/*
 * Bottom bar with two buttons that is shown only for one status value and reports a fixed action
 * code per button to a weakly held listener.
 */
package com.car.lanrovia.saas.joborder.view.bottomview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.car.lanrovia.R;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

import java.lang.ref.WeakReference;

import listener.BottomViewListener;

public class ReceiptBottomView extends NightRelativeLayout implements View.OnClickListener {

    private NightTextView leftButton;
    private NightTextView rightButton;
    private WeakReference<BottomViewListener> listener;

    private int leftAction;
    private int rightAction;

    public ReceiptBottomView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_receipt_bottom_view, this, true);
        leftButton = findViewById(R.id.left);
        rightButton = findViewById(R.id.right);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // These codes are passed unchanged to bottomViewButtonDidClick: the left button reports
        // 10000 and the right reports 7, and no method here changes them.
        leftAction = 10000;
        rightAction = 7;
    }

    public void setStatus(int status) {
        if (status == 40) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Drops clicks that ClickUtils.isFastClick(1000) flags and clicks after the listener has
        // been garbage collected. setListener has to run before the first click because this reads
        // the reference it creates. Any view other than R.id.left reports rightAction.
        if (!ClickUtils.isFastClick(1000) && listener.get() != null) {
            listener.get().bottomViewButtonDidClick(v.getId() == R.id.left ? leftAction : rightAction);
        }
    }

    public void setListener(@NonNull BottomViewListener l) {
        listener = new WeakReference<BottomViewListener>(l);
    }
}
