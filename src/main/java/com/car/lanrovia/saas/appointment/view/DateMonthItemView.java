/*
 * A date cell for a month grid, with three states kept in the state field: normal (0) shows a
 * clickable value, blank (1) shows no text, and grey (2) shows a value in a muted colour. Only a
 * cell in state 0 reacts to clicks. Each click tells the listener the new selection value and then
 * toggles between the selected drawable and the normal colours. The "今" text from setToday gets
 * its own colour whenever the normal style is reapplied. getContent returns the value last passed
 * to setGreyState or setNormalState.
 */
package com.car.lanrovia.saas.appointment.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media.R;

import com.talmedex.base.widget.nightmode.NightModeConfig;

public class DateMonthItemView extends LinearLayout{

    private Context context;

    /**
     * Selection flag toggled by clicks and read through isSelected.
     */
    private boolean selected = false;
    private String content;

    private TextView dayText;

    private int state = 0;//0正常状态，1空白状态，2灰色状态
    public interface DateClickListener{
        public void onDateClicked(String content, boolean selected);
    }

    private DateClickListener callback;

    public DateMonthItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void onViewClicked(View view) {
        onItemClicked();
    }

    /**
     * The listener receives the value selected will have after this click (!selected), because the
     * flag itself flips only afterwards, in applySelectedStyle or applyNormalStyle.
     */
    private void onItemClicked() {
        if(state == 0) {
            if(null != callback) {
                callback.onDateClicked(content, !selected);
            }
            if(selected) {
                applyNormalStyle();
            } else {
                applySelectedStyle();
            }
        }
    }

    /**
     * Also clears selected and replaces the selected drawable with a plain background colour.
     */
    private void applyNormalStyle(){
        selected = false;
        dayText.setVisibility(VISIBLE);
        if (dayText.getText().toString().contains("今")) {
            dayText.setTextColor(getResources().getColor(NightModeConfig.isNightMode ? 2131099781 : 2131099750));
        } else {
            dayText.setTextColor(getResources().getColor(NightModeConfig.isNightMode ? 2131099843 : 2131099769));
        }
        dayText.setBackgroundColor(getResources().getColor(2131100052));
    }

    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(2131493533, this, true);
        dayText = (TextView) findViewById(R.id.text);
        ((LinearLayout) rootView).setGravity(Gravity.CENTER);
        dayText.setOnClickListener(v -> {
            onViewClicked(v);
        });
    }

    /**
     * 设置正常、空白或灰色状态
     */
    public void setState(String title, int state) {
        // State 1 blanks the text but leaves content unchanged.
        switch (state){
            case 1:
                this.state = 1;
                dayText.setText("");
                dayText.setVisibility(VISIBLE);
                dayText.setBackgroundColor(getResources().getColor(2131100052));
                break;
            case 2:
                setGreyState(title);
                break;
            default:
                // Any other value, 0 included, goes through setNormalState, which leaves the state
                // field as it is.
                setNormalState(title);
                break;
        }
    }


    public void applySelectedStyle() {
        selected = true;
        dayText.setTextColor(getResources().getColor(2131100254));
        dayText.setBackgroundResource(2131232083);
    }


    /**
     * 获取天数value
     */
    public String getContent() {
        return content;
    }

    /**
     * 设置“今”为今天的值
     */
    public void setToday() {
        // Changes only the displayed text; content, and so getContent, keeps the earlier value.
        dayText.setText("今");
        dayText.setTextColor(getResources().getColor(2131099750));
    }

    /**
     * Reports this class's own selection flag rather than the framework's selected state.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setGreyState(String value) {
        content = value;
        dayText.setVisibility(VISIBLE);
        state = 2;
        dayText.setText(value);
        dayText.setVisibility(VISIBLE);
        dayText.setTextColor(getResources().getColor(NightModeConfig.isNightMode ? 2131099799 : 2131099823));
        dayText.setBackgroundColor(getResources().getColor(2131100052));
    }

    public void setNormalState(String value) {
        content = value;
        dayText.setText(value);
        applyNormalStyle();
    }

    /**
     * 设置点击的监听回调
     */
    public void setSelectedMonthDayCallBack(DateClickListener dateClickListener) {
        this.callback = dateClickListener;
    }

}
