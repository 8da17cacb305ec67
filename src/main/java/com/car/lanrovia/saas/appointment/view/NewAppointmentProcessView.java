/*
 * A progress indicator with three steps, each shown as an image with a text label, separated by
 * three DottedLineView segments. Building the view inflates its layout and gives all three dashed
 * segments the same width, derived from the screen width. update(process) chooses the day or night
 * variant from NightModeConfig.isNightMode. For processes 1 to 3, it switches that many steps, in
 * order, to a second drawable and label colour, while later steps keep the first look. It returns
 * this, so a call can be chained right after construction.
 */
package com.car.lanrovia.saas.appointment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talmedex.base.utils.ScreenUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

/**
 * 预约单进度视图
 */

public class NewAppointmentProcessView extends ConstraintLayout {

    private DottedLineView mCenterLine;
    private DottedLineView mLeftLine;
    private DottedLineView mRightLine;

    private Context mContext;

    public NewAppointmentProcessView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public NewAppointmentProcessView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public NewAppointmentProcessView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView(){
        LayoutInflater.from(mContext).inflate(2131493557, this, true);
        mCenterLine = (DottedLineView) findViewById(2131296631);
        mLeftLine = (DottedLineView) findViewById(2131297567);
        mRightLine = (DottedLineView) findViewById(2131297568);
        // Example: on a 1080px screen at density 3, 68dp is 204px, leaving 876px; integer division
        // 876 / 5 gives 175px per dashed segment.
        int margin = ScreenUtils.getScreenWidth()-ScreenUtils.dpToPxInt(getContext(),68);
        int width = margin/5;
        setViewLayoutParams(mCenterLine, width);
        setViewLayoutParams(mLeftLine, width);
        setViewLayoutParams(mRightLine, width);
    }

    /**
     * Writes the width only when it differs, so an unchanged width triggers no new layout request.
     */
    private void setViewLayoutParams(View v, int w){
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if(p.width != w){
            p.width = w;
            v.setLayoutParams(p);
        }
    }

    /**
     * Day colours. Every case sets the same three images and three labels, and only the drawable
     * and colour vary. In case 0 all three labels share one colour and no step is switched. Each
     * higher case switches one more step, first to third, to the second drawable and colour. Any
     * other value leaves the views unchanged.
     */
    private NewAppointmentProcessView updateNormal(int process){
        switch (process){
            case 0: {
                ((ImageView) (findViewById(2131297169))).setImageResource(2131231970);
                ((ImageView) (findViewById(2131297176))).setImageResource(2131231974);
                ((ImageView) (findViewById(2131297177))).setImageResource(2131231979);

                ((TextView) (findViewById(2131298581))).setTextColor(getResources().getColor(2131099846));
                ((TextView) (findViewById(2131298587))).setTextColor(getResources().getColor(2131099846));
                ((TextView) (findViewById(2131298588))).setTextColor(getResources().getColor(2131099846));
                break;
            }
            case 1: {
                ((ImageView) (findViewById(2131297169))).setImageResource(2131231972);
                ((ImageView) (findViewById(2131297176))).setImageResource(2131231974);
                ((ImageView) (findViewById(2131297177))).setImageResource(2131231979);

                ((TextView) (findViewById(2131298581))).setTextColor(getResources().getColor(2131099769));
                ((TextView) (findViewById(2131298587))).setTextColor(getResources().getColor(2131099846));
                ((TextView) (findViewById(2131298588))).setTextColor(getResources().getColor(2131099846));
                break;
            }
            case 2: {
                ((ImageView) (findViewById(2131297169))).setImageResource(2131231972);
                ((ImageView) (findViewById(2131297176))).setImageResource(2131231977);
                ((ImageView) (findViewById(2131297177))).setImageResource(2131231979);

                ((TextView) (findViewById(2131298581))).setTextColor(getResources().getColor(2131099769));
                ((TextView) (findViewById(2131298587))).setTextColor(getResources().getColor(2131099769));
                ((TextView) (findViewById(2131298588))).setTextColor(getResources().getColor(2131099846));
                break;
            }
            case 3: {
                ((ImageView) (findViewById(2131297169))).setImageResource(2131231972);
                ((ImageView) (findViewById(2131297176))).setImageResource(2131231977);
                ((ImageView) (findViewById(2131297177))).setImageResource(2131231982);

                ((TextView) (findViewById(2131298581))).setTextColor(getResources().getColor(2131099769));
                ((TextView) (findViewById(2131298587))).setTextColor(getResources().getColor(2131099769));
                ((TextView) (findViewById(2131298588))).setTextColor(getResources().getColor(2131099769));
                break;
            }
            default:
                break;
        }
        return this;
    }

    /**
     * Night variant with the same progression for 1 to 3, using night drawables and colours. It
     * has no case 0, so process 0, like any value outside 1 to 3, leaves the views as they were.
     */
    private NewAppointmentProcessView updateDark(int process) {
        switch (process) {
            case 1: {
                ((ImageView) (findViewById(2131297169))).setImageResource(2131231973);
                ((ImageView) (findViewById(2131297176))).setImageResource(2131231976);
                ((ImageView) (findViewById(2131297177))).setImageResource(2131231981);

                ((TextView) (findViewById(2131298581))).setTextColor(getResources().getColor(2131099843));
                ((TextView) (findViewById(2131298587))).setTextColor(getResources().getColor(2131099799));
                ((TextView) (findViewById(2131298588))).setTextColor(getResources().getColor(2131099799));
                break;
            }
            case 2: {
                ((ImageView) (findViewById(2131297169))).setImageResource(2131231973);
                ((ImageView) (findViewById(2131297176))).setImageResource(2131231978);
                ((ImageView) (findViewById(2131297177))).setImageResource(2131231981);

                ((TextView) (findViewById(2131298581))).setTextColor(getResources().getColor(2131099843));
                ((TextView) (findViewById(2131298587))).setTextColor(getResources().getColor(2131099843));
                ((TextView) (findViewById(2131298588))).setTextColor(getResources().getColor(2131099799));
                break;
            }
            case 3: {
                ((ImageView) (findViewById(2131297169))).setImageResource(2131231973);
                ((ImageView) (findViewById(2131297176))).setImageResource(2131231978);
                ((ImageView) (findViewById(2131297177))).setImageResource(2131231983);

                ((TextView) (findViewById(2131298581))).setTextColor(getResources().getColor(2131099843));
                ((TextView) (findViewById(2131298587))).setTextColor(getResources().getColor(2131099843));
                ((TextView) (findViewById(2131298588))).setTextColor(getResources().getColor(2131099843));
                break;
            }
            default:
                break;
        }
        return this;
    }

    /**
     * Reads NightModeConfig.isNightMode at call time, and styles are set only here, so after a
     * mode switch update must be called again for the views to change.
     */
    public NewAppointmentProcessView update(int process){
        if (NightModeConfig.isNightMode) {
            updateDark(process);
        } else {
            updateNormal(process);
        }
        return this;
    }

}
