/*
 * Inflates a fixed set of tabs and keeps exactly one of them selected. A tap on a tab selects it
 * and reports its title to the listener. The constructor selects the first tab without reporting
 * it. Titles and counts are set by position, and entries beyond the tab count are ignored.
 */
package com.talmedex.base.widget.tabLayout.tabLayoutAverage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.talmedex.base.databinding.AverageTabLayout3Binding;

/**
 * A row of three equal tabs with counts. A tap selects the tab and reports its title.
 */
public class AverageTabLayout3 extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(String title);
    }

    private final TabItemAverage[] tabs;
    private OnTabClickListener listener;

    public AverageTabLayout3(Context context) {
        // Delegates so both constructors inflate and wire the tabs.
        this(context, null);
    }

    public AverageTabLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflateTabs runs inside the constructor, so a subclass override runs before that
        // subclass's own fields are initialised.
        tabs = inflateTabs(context);
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> select(index, true));
        }
        // The initial selection does not notify, and no listener is set yet anyway.
        select(0, false);
    }

    /** Inflates the row into this layout and returns its tabs, left to right. */
    protected TabItemAverage[] inflateTabs(Context context) {
        AverageTabLayout3Binding b = AverageTabLayout3Binding.inflate(LayoutInflater.from(context), this, true);
        return new TabItemAverage[]{b.firstTab, b.centerTab, b.lastTab};
    }

    private void select(int index, boolean notify) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTabSelected(i == index);
        }
        if (notify && listener != null) {
            // The listener receives the tab's title, not its index.
            listener.onTabClick(tabs[index].getTitle());
        }
    }

    public AverageTabLayout3 setTabTitles(String... titles) {
        // Extra titles are ignored, and missing ones leave the remaining tabs unchanged.
        for (int i = 0; i < tabs.length && i < titles.length; i++) {
            tabs[i].setTitle(titles[i]);
        }
        return this;
    }

    public AverageTabLayout3 setTabNumbers(String... numbers) {
        for (int i = 0; i < tabs.length && i < numbers.length; i++) {
            tabs[i].setNumber(numbers[i]);
        }
        return this;
    }

    public void updateTabNumber(int index, String number) {
        // Indexes outside the tabs are ignored rather than throwing.
        if (index >= 0 && index < tabs.length) {
            tabs[index].setNumber(number);
        }
    }

    /**
     * This overloads View.setOnClickListener with a different type. It leaves the tabs' own click
     * handlers in place, and passing null stops the reports.
     */
    public void setOnClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }
}
