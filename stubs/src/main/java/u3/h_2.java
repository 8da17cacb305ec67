// Part of the stand-in for AndroidPicker WheelPicker (JitPack only, not served here); the app names its dialog
// layer in the packages u3, w3 and picker. The pickers' debug log: a(message).
package u3;

import android.util.Log;

public final class h_2 {
    private h_2() {
    }

    public static void a(String message) {
        Log.d("WheelPicker", message);
    }
}
