/*
 * Workshop bottom bar whose buttons, texts and action codes are picked by updateState from a
 * status and a project confirm state. Its taps forward those codes to a weakly held
 * BottomViewListener. The bar stays visible only for status 20, or for status 30 with confirm
 * state 0 to 3; every other combination hides the whole view.
 */
package com.car.lanrovia.saas.joborder.view.bottomview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.car.lanrovia.R;
import com.talmedex.base.util.ClickUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;
import com.talmedex.base.widget.nightmode.NightRelativeLayout;
import com.talmedex.base.widget.nightmode.NightTextView;

import java.lang.ref.WeakReference;

import listener.BottomViewListener;

public class WorkshopBottomView extends NightRelativeLayout implements View.OnClickListener {

    private NightTextView leftButton;
    private NightTextView rightButton;
    private WeakReference<BottomViewListener> listener;

    private int leftAction;
    private int rightAction;

    public WorkshopBottomView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_workshop_bottom_view, this, true);
        leftButton = findViewById(R.id.left);
        rightButton = findViewById(R.id.right);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    public void updateState(int status, int project_confirm_state) {
        // Made visible first so that a bar hidden by an earlier call reappears; the default
        // branches below hide it again for unsupported values.
        setVisibility(View.VISIBLE);
        switch (status) {
            case 20:
                // With the right button hidden, its earlier rightAction cannot be reported, so
                // only the left button and leftAction 5 are live.
                rightButton.setVisibility(GONE);
                leftButton.setText(R.string.service_handling);
                leftButton.setTextColor(getResources().getColor(R.color.color_title_orange));
                leftButton.setBackgroundResource(R.drawable.common_button_bg);
                leftAction = 5;
                break;
            case 30:
                switch (project_confirm_state) {
                    case 0:
                    case 1:
                    case 2:
                        leftButton.setTextColor(getResources().getColor(R.color.color_add_project_text));
                        leftButton.setText(R.string.add_project);
                        // This is the only branch that picks a background by
                        // NightModeConfig.isNightMode, and the flag is read at the moment
                        // updateState runs.
                        if (NightModeConfig.isNightMode) {
                            leftButton.setBackgroundResource(R.drawable.project_add_project_bg_dark);
                        } else {
                            leftButton.setBackgroundResource(R.drawable.project_add_project_bg);
                        }
                        leftAction = 9;
                        rightButton.setVisibility(View.VISIBLE);
                        // Within states 0 to 2 the right button differs: state 2 gives action 6
                        // with the revoke text, while states 0 and 1 give action 10 with the
                        // confirm text.
                        if (project_confirm_state == 2) {
                            rightButton.setText(R.string.service_revoke);
                            rightAction = 6;
                        } else {
                            rightButton.setText(R.string.service_confirm);
                            rightAction = 10;
                        }
                        break;
                    // State 3 switches both buttons to the extra-project pair, with left action 11
                    // and right action 4.
                    case 3:
                        leftButton.setText(R.string.add_project_extra);
                        leftButton.setTextColor(getResources().getColor(R.color.color_title_orange));
                        leftButton.setBackgroundResource(R.drawable.common_button_bg);
                        leftAction = 11;
                        rightButton.setVisibility(View.VISIBLE);
                        rightButton.setText(R.string.service_finish_confirm);
                        rightAction = 4;
                        break;
                    default:
                        setVisibility(View.GONE);
                        break;
                }
                break;
            default:
                setVisibility(View.GONE);
                break;
        }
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
