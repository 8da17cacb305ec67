/*
 * Gives the average tab row a fourth tab. It inflates its own four-tab layout and hands the tabs
 * back in order, while titles and counts pass through to the parent's setters.
 */
package com.talmedex.base.widget.tabLayout.tabLayoutAverage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.talmedex.base.databinding.AverageTabLayout4Binding;

/**
 * A row of four equal tabs with counts. A tap selects the tab and reports its title.
 */
public class AverageTabLayout4 extends AverageTabLayout3 {

    public AverageTabLayout4(Context context) {
        this(context, null);
    }

    public AverageTabLayout4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected TabItemAverage[] inflateTabs(Context context) {
        // Passing true attaches the inflated views into this row at once.
        AverageTabLayout4Binding b = AverageTabLayout4Binding.inflate(LayoutInflater.from(context), this, true);
        // This order fixes the indices: 0 is firstTab and 3 is lastTab, so updateCount(3, "5")
        // changes the rightmost tab.
        return new TabItemAverage[]{b.firstTab, b.centerLeftTab, b.centerRightTab, b.lastTab};
    }

    public AverageTabLayout4 setTitles(String... titles) {
        setTabTitles(titles);
        return this;
    }

    public AverageTabLayout4 setCounts(String... numbers) {
        setTabNumbers(numbers);
        return this;
    }

    public void updateCount(int index, String number) {
        updateTabNumber(index, number);
    }
}
