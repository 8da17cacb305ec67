/*
 * IS_ZH is constant true, so isZh always yields true and isEn false.
 */
package com.lanrovia.interfaces;

public class LangUtils {

    private final static boolean IS_ZH = true;

    public static boolean isZh() {
        return IS_ZH;
    }

    public static boolean isEn() {
        return !IS_ZH;
    }
}
