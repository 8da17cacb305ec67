// Part of the stand-in for AndroidPicker WheelPicker (JitPack only, not served here); the app names its dialog
// layer in the packages u3, w3 and picker. Hears the number a NumberPicker submits.
package w3;

public interface OnNumberSelectedListener {
    void onNumberSelected(int position, Number item);
}
