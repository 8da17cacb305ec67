package com.qmuiteam.qmui.widget;

/** A view that WindowInsetsDispatcher leaves out, with its subtree, when a() is true (obfuscated name). */
public interface a_2 {
    boolean a();
}
