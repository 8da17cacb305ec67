// Stand-in for the parkingwang keyboard's KeyboardView (com.parkingwang:keyboard is not served here): rows of
// keys, provinces for the first cell and letters and digits for the others, plus delete; setShowBubble(show) turns
// the key bubble (a larger label while pressed) on or off.
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.function.Consumer;

public class KeyboardView extends LinearLayout {
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String CHARS = "1234567890QWERTYUPASDFGHJKLZXCVBNM";
    private boolean showBubble = true;
    private Consumer<String> onKey;

    public KeyboardView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFE0E0E0);
    }

    public void setShowBubble(boolean showBubble) {
        this.showBubble = showBubble;
    }

    public void setOnKeyListener(Consumer<String> onKey) {
        this.onKey = onKey;
    }

    /** Shows the keys for the cell at index. */
    public void showKeys(int index) {
        removeAllViews();
        String keys = index == 0 ? PROVINCES : CHARS;
        LinearLayout row = null;
        for (int i = 0; i <= keys.length(); i++) {
            if (i % 10 == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            final String key = i < keys.length() ? String.valueOf(keys.charAt(i)) : null;
            Button button = new Button(getContext());
            button.setText(key != null ? key : "⌫");
            button.setOnClickListener(v -> {
                if (onKey != null) onKey.accept(key);
            });
            button.setOnTouchListener((v, e) -> {
                if (showBubble) ((Button) v).setTextSize(e.getActionMasked() == MotionEvent.ACTION_DOWN ? 24 : 14);
                return false;
            });
            row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
