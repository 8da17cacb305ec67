package com.qmuiteam.qmui.widget;

/** A layout that takes the keyboard's height itself: a(height), 0 when the keyboard is gone (obfuscated name). */
public interface b_2 {
    void a(int keyboardHeight);
}
