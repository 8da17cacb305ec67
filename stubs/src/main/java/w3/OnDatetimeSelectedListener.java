// Part of the stand-in for AndroidPicker WheelPicker (JitPack only, not served here); the app names its dialog
// layer in the packages u3, w3 and picker. Hears the date and time a date-time picker submits.
package w3;

public interface OnDatetimeSelectedListener {
    void onDatetimeSelected(int year, int month, int day, int hour, int minute, int second);
}
