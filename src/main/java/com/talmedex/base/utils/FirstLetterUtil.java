package com.talmedex.base.utils;

/**
 * Initial letters for lists sorted and indexed A to Z: a Chinese character gives the first letter of
 * its pinyin, a Latin letter itself.
 */
public final class FirstLetterUtil {

    public static final String[] letterArray = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private FirstLetterUtil() {
    }

    /** The initial of c: its pinyin's first letter for a Chinese character, else c unchanged. */
    public static char Char2Initial(char c) {
        if (c < 0x80) {
            return c;
        }
        String pinyin = HanziToPinyin.getPinyin(String.valueOf(c));
        return pinyin.isEmpty() ? c : pinyin.charAt(0);
    }

    /** The initials of every character of text ("奥迪A4" gives "adA4"); "#" for empty text. */
    public static String getFullLetter(String text) {
        if (text == null || text.isEmpty()) {
            return "#";
        }
        StringBuilder letters = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            letters.append(Char2Initial(text.charAt(i)));
        }
        return letters.toString();
    }
}
