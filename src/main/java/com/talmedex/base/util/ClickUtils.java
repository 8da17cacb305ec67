/*
 * Filters out repeated taps by remembering, per tag, the time of the last tap that was let
 * through. Each accepted tap clears the map, so only the latest tag is kept, and taps that
 * alternate between two tags are never reported as fast.
 */
package com.talmedex.base.util;

import java.util.HashMap;

/**
 * 防止多次点击的工具类
 */
public class ClickUtils {
    private static final String common = "common";
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private static HashMap<String, Long> sTagLastClickTime = new HashMap<>();

    public static boolean isFastClick() {
        return isFastClick(common, MIN_CLICK_DELAY_TIME);
    }

    /** A second tap within the default interval of the last accepted one. */
    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    public static boolean isFastClick(long millions) {
        return isFastClick(common, millions);
    }

    public static boolean isFastClick(int millions) {
        return isFastClick(common, millions);
    }

    public static boolean isFastClick(String tag) {
        return isFastClick(tag, MIN_CLICK_DELAY_TIME);
    }

    /**
     * 判断快速点击，true 快速点击
     */
    public static boolean isFastClick(String tag, long millions) {
        long curClickTime = System.currentTimeMillis();
        // Example with 500 ms: after an accepted tap at 1000, a tap at 1300 is fast and is not
        // recorded, so the window stays anchored at 1000; a tap at 1600 is accepted and stored.
        if (sTagLastClickTime.containsKey(tag)
                && (millions > (curClickTime - sTagLastClickTime.get(tag)))) {
            //这次点击时间减去上次点击时间小于指定间隔，就代表快速点击
            return true;
        }
        sTagLastClickTime.clear();
        sTagLastClickTime.put(tag, curClickTime);

        return false;
    }

}
