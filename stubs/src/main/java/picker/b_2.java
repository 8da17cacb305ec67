// Part of the stand-in for AndroidPicker WheelPicker (JitPack only, not served here); the app names its dialog
// layer in the packages u3, w3 and picker. The date-time picker under its obfuscated name: l is its
// DatimeWheelLayout, E() returns it, F(listener) sets who hears the choice, C() cancels, D() submits.
package picker;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;

import u3.BasePicker;
import w3.OnDatetimeSelectedListener;

public class b_2 extends BasePicker {
    protected DatimeWheelLayout l;
    private OnDatetimeSelectedListener listener;

    public b_2(Activity activity) {
        super(activity);
    }

    @NonNull
    @Override
    protected View createBodyView() {
        l = new DatimeWheelLayout(activity);
        return l;
    }

    public final DatimeWheelLayout E() {
        return l;
    }

    public void F(OnDatetimeSelectedListener listener) {
        this.listener = listener;
    }

    public void C() {
        onCancel();
    }

    public void D() {
        onSubmit();
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDatetimeSelected(l.getSelectedYear(), l.getSelectedMonth(), l.getSelectedDay(),
                    l.getSelectedHour(), l.getSelectedMinute(), l.getSelectedSecond());
        }
    }
}
