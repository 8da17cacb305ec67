/*
 * A single day cell for the two-week strip: it inflates a layout holding one TextView and shows
 * the day number for a bound timestamp. On a click it reports that timestamp to its listener and
 * then paints itself with the selected colour and background drawable. The owner, CustomMonthView,
 * resets every cell's style through updateTextColor inside that listener, so the selected style
 * applied afterwards remains only on the clicked cell. setToday replaces the number with "今" and
 * selects the cell the same way a click does.
 */
package com.car.lanrovia.saas.appointment.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media.R;

import com.talmedex.base.util.CalendarUtils;
import com.talmedex.base.widget.nightmode.NightModeConfig;

public class CustomMonthItemView extends LinearLayout {

    private long timeStamp;
    private Context context;

    /**
     * Drawable shown in the selected state; setBackgroundResId replaces it.
     */
    private int backgroundResId = 2131232083;

    private TextView dayText;

    public interface OnDaySelectedListener {
        void onDaySelected(long timeStamp);
    }

    private OnDaySelectedListener callback;

    public CustomMonthItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * The listener runs before applySelectedStyle, so a listener that resets every cell to normal
     * (as CustomMonthView does) cannot undo this cell's selected look.
     */
    private void selectDay() {
        if (null != callback) {
            callback.onDaySelected(timeStamp);
        }
        applySelectedStyle();
    }

    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(2131493532, this, true);
        dayText = (TextView) findViewById(R.id.text);
        ((LinearLayout) rootView).setGravity(Gravity.CENTER);
        dayText.setOnClickListener(v -> {
            onViewClicked(v);
        });
    }


    private void onViewClicked(View view) {
        selectDay();
    }

    private void applySelectedStyle() {
        dayText.setTextColor(getResources().getColor(2131100254));
        dayText.setBackgroundResource(backgroundResId);
    }

    public void bindTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
        dayText.setText(String.valueOf(CalendarUtils.getWhatDayNum(timeStamp)));
        updateTextColor();
    }

    /**
     * Restores the unselected look: the "今" text keeps its own colour, and other text uses the
     * night or day colour. Setting a plain background colour removes any drawable set by
     * applySelectedStyle or setBackgroundResId.
     */
    public void updateTextColor() {
        String s = dayText.getText().toString();
        if (s.contains("今")) {
            dayText.setTextColor(getResources().getColor(2131099750));
        } else {
            dayText.setTextColor(getResources().getColor(NightModeConfig.isNightMode ? 2131099843 : 2131099769));
        }
        dayText.setBackgroundColor(getResources().getColor(2131100052));
    }

    public void setToday() {
        dayText.setText("今");
        dayText.setTextColor(getResources().getColor(2131099750));
        selectDay();
    }

    /**
     * Applies the drawable at once, so even an unselected cell shows it until updateTextColor next
     * resets its background.
     */
    public void setBackgroundResId(int backgroundResId) {
        this.backgroundResId = backgroundResId;
        if(null != dayText) {
            dayText.setBackgroundResource(backgroundResId);
        }
    }

    public void setSelectedMonthDayCallBack(OnDaySelectedListener callback) {
        this.callback = callback;
    }
}
