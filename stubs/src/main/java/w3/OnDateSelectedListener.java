// Part of the stand-in for AndroidPicker WheelPicker (JitPack only, not served here); the app names its dialog
// layer in the packages u3, w3 and picker. Hears the date a DatePicker2 submits.
package w3;

public interface OnDateSelectedListener {
    void onDateSelected(int year, int month, int day);
}
