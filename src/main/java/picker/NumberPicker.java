/*
 * Shows a single integer wheel inside the BasePicker dialog and reports the chosen position and
 * value to an optional listener. Range and default value are passed through to the wheel layout
 * that createBodyView creates.
 */
package picker;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.widget.NumberWheelLayout;

import u3.BasePicker;

import w3.OnNumberSelectedListener;

/**
 * 整型数字选择器
 */
public class NumberPicker extends BasePicker {
    protected NumberWheelLayout wheelLayout;
    private OnNumberSelectedListener listener;

    public NumberPicker(@NonNull Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    protected View createBodyView() {
        wheelLayout = new NumberWheelLayout(activity);
        return wheelLayout;
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            int position = wheelLayout.getWheelView().getCurrentPosition();
            // The cast assumes the wheel holds Number items, as setRange produces; any other item
            // type would throw ClassCastException here.
            Number selectedItem = (Number) wheelLayout.getWheelView().getCurrentItem();
            listener.onNumberSelected(position, selectedItem);
        }
    }

    /**
     * 设置默认选中的内容
     */
    public void setDefaultValue(Object value) {
        // This and setRange use wheelLayout directly, so calling either before createBodyView has
        // run throws NullPointerException.
        wheelLayout.setDefaultValue(value);
    }

    public final void setOnNumberSelectedListener(OnNumberSelectedListener listener) {
        this.listener = listener;
    }

    public void setRange(int start, int end, int step) {
        wheelLayout.setRange(start, end, step);
    }

}
