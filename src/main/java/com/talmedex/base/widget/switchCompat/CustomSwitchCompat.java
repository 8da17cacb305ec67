package com.talmedex.base.widget.switchCompat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A switch whose tap can be taken over: with setOnClickNotPerformToggle a tap calls the listener and
 * leaves the state alone, so the screen asks the server first and then calls setChecked itself.
 */
public class CustomSwitchCompat extends SwitchCompat {

    public interface OnClickNotPerformToggle {
        void onClick();
    }

    private OnClickNotPerformToggle onClickNotPerformToggle;

    public CustomSwitchCompat(Context context) {
        super(context);
    }

    public CustomSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClickNotPerformToggle(OnClickNotPerformToggle listener) {
        onClickNotPerformToggle = listener;
    }

    @Override
    public boolean performClick() {
        if (onClickNotPerformToggle == null) {
            return super.performClick();
        }
        onClickNotPerformToggle.onClick();
        return true;
    }
}
