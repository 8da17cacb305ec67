/*
 * Builds a horizontal tab strip at run time. addTab inflates one item binding into this layout and
 * keeps it in a list, in the order the tabs were added. select walks that list so one title is
 * marked selected and only its underline shows. A click selects its tab first, then passes the
 * tab's current title text to the listener if one is set.
 */
package com.talmedex.base.widget.tabLayout.tabLayoutFlow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.talmedex.base.databinding.CustomTabItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs that are added one by one, each as wide as its title. A tap selects the tab and
 * reports its title.
 */
public class CustomTabLayout extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(String title);
    }

    private final List<CustomTabItemBinding> tabs = new ArrayList<>();
    private OnTabClickListener listener;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public CustomTabLayout addTab(int titleRes, boolean selected) {
        final CustomTabItemBinding tab = CustomTabItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
        tab.title.setText(titleRes);
        tabs.add(tab);
        // The lambda keeps this tab's binding, so each tab reports its own title.
        tab.getRoot().setOnClickListener(v -> {
            select(tab);
            if (listener != null) {
                listener.onTabClick(tab.title.getText().toString());
            }
        });
        // If several calls pass true, the last such tab ends up selected, because each select
        // clears every other tab.
        if (selected) {
            select(tab);
        } else {
            // INVISIBLE rather than GONE keeps the underline's space, so a tab's size stays the
            // same when it is selected.
            tab.line.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    private void select(CustomTabItemBinding selected) {
        for (CustomTabItemBinding tab : tabs) {
            boolean on = tab == selected;
            tab.title.setSelected(on);
            tab.line.setVisibility(on ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Overloads View.setOnClickListener by parameter type. It sets only the tab listener, not a
     * click listener on the row itself.
     */
    public void setOnClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }
}
