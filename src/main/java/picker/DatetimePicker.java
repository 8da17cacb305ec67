/*
 * Shows a wheel of year, month, day, hour, minute and second inside the BasePicker dialog, and on
 * submit passes all six values to an optional listener. The wheel layout is created in
 * createBodyView and read by onSubmit and getWheelLayout.
 */
package picker;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;

import u3.BasePicker;

import w3.OnDatetimeSelectedListener;

/**
 * 日期时间选择器：年月日时分秒
 */
public class DatetimePicker extends BasePicker {
    protected DatimeWheelLayout wheelLayout;
    private OnDatetimeSelectedListener listener;

    public DatetimePicker(@NonNull Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    protected View createBodyView() {
        // wheelLayout is assigned only here, so it stays null before createBodyView runs. Callers
        // must wait for that before using getWheelLayout.
        wheelLayout = new DatimeWheelLayout(activity);
        return wheelLayout;
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected void onSubmit() {
        // All six fields are read at submit time, so the listener gets the wheel state at the
        // moment of confirming.
        if (listener != null) {
            int year = wheelLayout.getSelectedYear();
            int month = wheelLayout.getSelectedMonth();
            int day = wheelLayout.getSelectedDay();
            int hour = wheelLayout.getSelectedHour();
            int minute = wheelLayout.getSelectedMinute();
            int second = wheelLayout.getSelectedSecond();
            listener.onDatetimeSelected(year, month, day, hour, minute, second);
        }
    }

    public final DatimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDatetimeSelectedListener(OnDatetimeSelectedListener listener) {
        this.listener = listener;
    }

}
