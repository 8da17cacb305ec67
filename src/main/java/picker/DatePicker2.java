/*
 * Shows a year-month-day wheel inside the BasePicker dialog and, on submit, passes the selected
 * date to an optional listener. createBodyView creates the wheel layout, and the other members
 * read from it.
 */
package picker;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import u3.BasePicker;

import w3.OnDateSelectedListener;

/**
 * 日期选择器：年月日
 */
public class DatePicker2 extends BasePicker {
    protected DateWheelLayout wheelLayout;
    private OnDateSelectedListener listener;

    public DatePicker2(@NonNull Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    protected View createBodyView() {
        // This is the only assignment of wheelLayout, so getWheelLayout returns null until
        // createBodyView has run.
        wheelLayout = new DateWheelLayout(activity);
        return wheelLayout;
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected void onSubmit() {
        // Without a listener, submit reads nothing and the selection is dropped.
        if (listener != null) {
            int year = wheelLayout.getSelectedYear();
            int month = wheelLayout.getSelectedMonth();
            int day = wheelLayout.getSelectedDay();
            listener.onDateSelected(year, month, day);
        }
    }

    public final DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

}
