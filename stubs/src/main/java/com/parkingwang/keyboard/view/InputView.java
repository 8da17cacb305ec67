// Stand-in for the parkingwang keyboard's InputView (com.parkingwang:keyboard is not served here): a row of
// plate-number cells, 7 for ordinary and 8 for new-energy plates. getNumber() reads them, updateNumber(number)
// fills them, n() selects the first empty cell (which shows the keyboard).
package com.parkingwang.keyboard.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InputView extends LinearLayout {
    private static final int CELLS = 8;
    private final TextView[] cells = new TextView[CELLS];
    private boolean newEnergy;
    private int selected = -1;
    private Runnable onSelect;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < CELLS; i++) {
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(18);
            cell.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
            final int index = i;
            cell.setOnClickListener(v -> select(index));
            cells[i] = cell;
            addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setNewEnergy(false);
    }

    public void setOnSelectListener(Runnable onSelect) {
        this.onSelect = onSelect;
    }

    private int size() {
        return newEnergy ? 8 : 7;
    }

    public boolean isNewEnergy() {
        return newEnergy;
    }

    public void setNewEnergy(boolean newEnergy) {
        this.newEnergy = newEnergy;
        cells[7].setVisibility(newEnergy ? VISIBLE : GONE);
        if (!newEnergy) cells[7].setText("");
        if (selected >= size()) select(size() - 1);
    }

    public String getNumber() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size(); i++) sb.append(cells[i].getText());
        return sb.toString();
    }

    public boolean isComplete() {
        for (int i = 0; i < size(); i++) if (cells[i].getText().length() == 0) return false;
        return true;
    }

    /** The selected cell, or -1. */
    public int getSelectedIndex() {
        return selected;
    }

    public void updateNumber(String number) {
        setNewEnergy(number != null && number.length() == 8);
        for (int i = 0; i < CELLS; i++) {
            cells[i].setText(number != null && i < number.length() ? String.valueOf(number.charAt(i)) : "");
        }
    }

    public void n() {
        int index = 0;
        while (index < size() - 1 && cells[index].getText().length() > 0) index++;
        select(index);
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < CELLS; i++) cells[i].setBackgroundColor(i == index ? 0xFFBBDEFB : Color.TRANSPARENT);
        if (onSelect != null) onSelect.run();
    }

    public void putChar(String key) {
        if (selected < 0) return;
        cells[selected].setText(key);
        if (selected < size() - 1) select(selected + 1);
    }

    public void deleteChar() {
        if (selected < 0) return;
        if (cells[selected].getText().length() == 0 && selected > 0) select(selected - 1);
        cells[selected].setText("");
    }
}
