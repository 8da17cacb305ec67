package com.talmedex.base.utils;

import android.icu.text.Transliterator;

/**
 * Chinese text to toneless pinyin (the platform's ICU Han-Latin transliteration); other characters
 * pass through. "奥迪" gives "aodi".
 */
public final class HanziToPinyin {

    private static Transliterator transliterator;

    private HanziToPinyin() {
    }

    public static synchronized String getPinyin(String text) {
        if (text == null) {
            return "";
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(text).replaceAll("\\s+", "");
    }
}
