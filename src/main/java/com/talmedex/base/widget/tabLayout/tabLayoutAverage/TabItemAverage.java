package com.talmedex.base.widget.tabLayout.tabLayoutAverage;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.talmedex.base.databinding.AverageTabItemBinding;

/**
 * One tab of an average tab row: a title, an optional count beside it and an underline that shows
 * while the tab is selected.
 */
public class TabItemAverage extends LinearLayout {

    private final AverageTabItemBinding binding;

    public TabItemAverage(Context context) {
        this(context, null);
    }

    public TabItemAverage(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = AverageTabItemBinding.inflate(LayoutInflater.from(context), this, true);
        setTabSelected(false);
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public String getTitle() {
        return binding.title.getText().toString();
    }

    /** An empty number hides the count. */
    public void setNumber(String number) {
        binding.num.setText(number);
        binding.num.setVisibility(TextUtils.isEmpty(number) ? View.GONE : View.VISIBLE);
    }

    public void setTabSelected(boolean selected) {
        setSelected(selected);
        binding.title.setSelected(selected);
        binding.line.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }
}
