// Stand-in for JCore's JCoreInterface (cn.jiguang.sdk:jcore is not served here and loads native code):
// keeps the wake-up setting that the app passes.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    private static boolean wakeEnable = true;

    public static void setWakeEnable(Context context, boolean enable) {
        wakeEnable = enable;
    }

    public static boolean isWakeEnable() {
        return wakeEnable;
    }
}
