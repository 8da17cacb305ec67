package com.talmedex.base.utils;

import java.util.regex.Pattern;

/**
 * Input checks for the forms: mainland mobile numbers, licence plates (blue/yellow seven characters and
 * new-energy eight) and VINs (17 characters, no I, O or Q).
 */
public final class RegexUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern CAR_NO = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-HJ-NP-Z]"
                    + "([A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳]|[DF][A-HJ-NP-Z0-9]{5}|[A-HJ-NP-Z0-9]{5}[DF])$");
    private static final Pattern VIN = Pattern.compile("^[A-HJ-NPR-Z0-9]{17}$");

    private RegexUtils() {
    }

    public static boolean isMobiPhoneNum(CharSequence input) {
        return input != null && MOBILE.matcher(input).matches();
    }

    public static boolean isCarNo(CharSequence input) {
        return input != null && CAR_NO.matcher(input.toString().toUpperCase()).matches();
    }

    public static boolean isVIN(CharSequence input) {
        return input != null && VIN.matcher(input.toString().toUpperCase()).matches();
    }
}
