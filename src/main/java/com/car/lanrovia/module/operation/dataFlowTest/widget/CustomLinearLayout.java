/*
 * A night-mode linear layout that gives pressed feedback only while a click listener is attached
 * and the view is enabled. On touch down it swaps its background, the color of a child text view
 * and a child icon. On up or cancel it reapplies the night or day look through applyDarkColor and
 * resets that text color and icon. Every event is still passed to the base class afterwards.
 */
package com.car.lanrovia.module.operation.dataFlowTest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.media.R;

import com.talmedex.base.widget.nightmode.NightLinearLayout;
import com.talmedex.base.widget.nightmode.NightModeConfig;

public class CustomLinearLayout extends NightLinearLayout {

    /**
     * Mirrors whether setOnClickListener was last given a non-null listener.
     */
    private boolean hasClickListener = false;

    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Without a listener, or when disabled, nothing is restyled and the base class handles the
        // event unchanged.
        if (!hasClickListener || !isEnabled()) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.setBackground(getResources().getDrawable(2131232299));
                ((TextView) findViewById(2131298590)).setTextColor(getResources().getColor(2131100254));
                ((ImageView) findViewById(R.id.icon)).setImageResource(2131231402);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move leaves the pressed look in place until the touch ends.
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                applyDarkColor(NightModeConfig.isNightMode);
                ((TextView) findViewById(2131298590)).setTextColor(getResources().getColor(NightModeConfig.isNightMode ? 2131099843 : 2131099769));
                ((ImageView) findViewById(R.id.icon)).setImageResource(2131231401);
                break;
        }

        // The base class still sees every event after the restyling, which keeps its normal click
        // handling.
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // A null listener clears the flag, so later touches fall back to plain base behavior.
        if (l == null) {
            hasClickListener = false;
        } else {
            hasClickListener = true;
        }
        super.setOnClickListener(l);
    }
}
