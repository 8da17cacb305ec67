package com.talmedex.base.widget.tabLayout.tabLayoutAverage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.talmedex.base.databinding.AverageTabLayout4Binding;

/**
 * A row of four equal tabs with counts. A tap selects the tab and reports its title.
 */
public class AverageTabLayout4 extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(String title);
    }

    private final TabItemAverage[] tabs;
    private OnTabClickListener listener;

    public AverageTabLayout4(Context context) {
        this(context, null);
    }

    public AverageTabLayout4(Context context, AttributeSet attrs) {
        super(context, attrs);
        AverageTabLayout4Binding b = AverageTabLayout4Binding.inflate(LayoutInflater.from(context), this, true);
        tabs = new TabItemAverage[]{b.firstTab, b.centerLeftTab, b.centerRightTab, b.lastTab};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> select(index, true));
        }
        select(0, false);
    }

    private void select(int index, boolean notify) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTabSelected(i == index);
        }
        if (notify && listener != null) {
            listener.onTabClick(tabs[index].getTitle());
        }
    }

    public AverageTabLayout4 setTitles(String... titles) {
        for (int i = 0; i < tabs.length && i < titles.length; i++) {
            tabs[i].setTitle(titles[i]);
        }
        return this;
    }

    public AverageTabLayout4 setCounts(String... numbers) {
        for (int i = 0; i < tabs.length && i < numbers.length; i++) {
            tabs[i].setNumber(numbers[i]);
        }
        return this;
    }

    public void updateCount(int index, String number) {
        if (index >= 0 && index < tabs.length) {
            tabs[index].setNumber(number);
        }
    }

    public void setOnClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }
}
