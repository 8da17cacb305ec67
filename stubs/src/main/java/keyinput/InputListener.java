// Part of the stand-in for the parkingwang vehicle keyboard (com.parkingwang:keyboard is not served here; the
// app names its input classes in the package keyinput): hears each change of the plate number.
package keyinput;

public interface InputListener {
    void onNumberChanged(String number, boolean isComplete);

    void onNumberCompleted(String number, boolean isComplete);
}
