/*
 * Lays out three DottedLineView segments exactly as NewAppointmentProcessView does, but inflates a
 * different layout and has no update method. After inflation, the only change this class makes is
 * sizing those segments. The layout's step images and labels stay as the layout defines them.
 */
package com.car.lanrovia.saas.appointment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talmedex.base.utils.ScreenUtils;

/**
 * 预约单进度视图
 */

public class NewAppointmentProcessViewBlue extends ConstraintLayout {

    private DottedLineView mCenterLine;
    private DottedLineView mLeftLine;
    private DottedLineView mRightLine;

    private Context mContext;

    public NewAppointmentProcessViewBlue(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public NewAppointmentProcessViewBlue(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public NewAppointmentProcessViewBlue(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView(){
        LayoutInflater.from(mContext).inflate(2131493556, this, true);
        mCenterLine = (DottedLineView) findViewById(2131296631);
        mLeftLine = (DottedLineView) findViewById(2131297567);
        mRightLine = (DottedLineView) findViewById(2131297568);
        // Each segment is (screen width − 68dp) / 5 pixels; the division truncates, for example
        // 876 / 5 = 175.
        int margin = ScreenUtils.getScreenWidth()-ScreenUtils.dpToPxInt(getContext(),68);
        int width = margin/5;
        setViewLayoutParams(mCenterLine, width);
        setViewLayoutParams(mLeftLine, width);
        setViewLayoutParams(mRightLine, width);
    }

    /**
     * Skips setLayoutParams when the width already matches, so no extra layout request is made.
     */
    private void setViewLayoutParams(View v, int w){
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if(p.width != w){
            p.width = w;
            v.setLayoutParams(p);
        }
    }

}
