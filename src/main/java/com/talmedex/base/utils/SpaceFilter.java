/*
 * Removes whitespace from each edit before it enters the field.
 */
package com.talmedex.base.utils;

import android.text.InputFilter;
import android.text.Spanned;

/** Input filter that drops every whitespace character typed or pasted into a field. */
public class SpaceFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // A null result keeps the source as typed. The builder is made only at the first
        // whitespace and starts with the characters before it, so "a b" becomes "ab" and "   "
        // becomes "".
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            if (Character.isWhitespace(source.charAt(i))) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(source.charAt(i));
            }
        }
        return kept;
    }
}
