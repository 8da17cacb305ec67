// Part of the stand-in for the parkingwang vehicle keyboard (com.parkingwang:keyboard is not served here): hears
// each change of the plate number.
package com.parkingwang.keyboard;

public interface OnInputChangedListener {
    void onChanged(String number, boolean isComplete);

    void onCompleted(String number, boolean isComplete);
}
