// Part of the stand-in for AndroidPicker WheelPicker (JitPack only, not served here); the app names its dialog
// layer in the packages u3, w3, picker and pickerconfig. The pickers' colour settings: topLineColor is the line
// under the button bar of the next picker opened (BasePicker reads it when it builds its dialog).
package pickerconfig;

public final class PickerConfig {
    private static final PickerConfig INSTANCE = new PickerConfig();

    private int topLineColor = 0xFFDDDDDD;

    private PickerConfig() {
    }

    public static PickerConfig getInstance() {
        return INSTANCE;
    }

    public int getTopLineColor() {
        return topLineColor;
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }
}
