/*
 * Builds a row of tabs from a list of titles, where an underline marks the selected tab.
 * bindTitles rebuilds every tab view and sets the selection without telling the listener. A tap
 * calls setSelectIndex, which moves the underline and then notifies the SelectionListener set
 * through setLisener.
 */
package com.car.lanrovia.saas.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.car.lanrovia.R;
import com.talmedex.base.widget.nightmode.NightModeAware;

import java.util.ArrayList;
import java.util.List;

public class TitleSelectLayout extends LinearLayout implements NightModeAware {
    /**
     * Holds the tab views in title order. setSelectIndex treats a view's position in this list as
     * its tab index.
     */
    private List<View> tabViews = new ArrayList<>();
    private LinearLayout tabContainer;
    private List<String> titles = new ArrayList<>();
    /**
     * Index of the tab whose underline is shown. It starts at 0, and bindTitles overwrites it.
     */
    private int selectedIndex = 0;

    public interface SelectionListener {
        void onSelectAtIndex(int index);
    }

    private SelectionListener listener;

    public TitleSelectLayout(Context context) {
        this(context, null);
    }

    public TitleSelectLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleSelectLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        if (context == null) {
            return;
        }

        LayoutInflater.from(context).inflate(R.layout.saas_layout_title, this);
        tabContainer = findViewById(R.id.ll_title);
    }

    public void bindTitles(List<String> titles, int selectIndex) {
        // The old tabs and lists are cleared first, so binding again replaces the tabs instead of
        // adding to them.
        tabContainer.removeAllViews();
        tabViews.clear();
        this.titles.clear();
        this.titles.addAll(titles);
        this.selectedIndex = selectIndex;

        for (int i = 0; i < titles.size(); i++) {
            final String title = titles.get(i);
            final int index = i;
            View view = LayoutInflater.from(getContext()).inflate(R.layout.ss_view_saas_select_item, tabContainer, false);
            tabViews.add(view);
            // Only the selected tab's underline is made visible here. The others keep whatever
            // visibility the item layout gives them.
            if (index == this.selectedIndex) {
                view.findViewById(R.id.ss_view_under_line).setVisibility(View.VISIBLE);
            }

            TextView textView = view.findViewById(R.id.ss_view_workshop_title);
            textView.setText(title);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each listener captures its own loop index, so tapping the third tab calls
                    // setSelectIndex(2).
                    setSelectIndex(index);
                }
            });

            tabContainer.addView(view);
        }
    }

    @Override
    public void applyDarkColor(boolean dark) {

    }

    public void setLisener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setSelectIndex(int index) {
        // Choosing the current tab again stops here and the listener hears nothing. Right after
        // setTitles, a tap on the first tab therefore does not reach the listener.
        if (this.selectedIndex == index) {
            return;
        }

        this.selectedIndex = index;
        // No range check is made here, and every tab whose position differs from the index gets
        // its underline hidden.
        for (int i = 0; i < this.tabViews.size(); i++) {
            if (i == index) {
                tabViews.get(i).findViewById(R.id.ss_view_under_line).setVisibility(View.VISIBLE);
            } else {
                tabViews.get(i).findViewById(R.id.ss_view_under_line).setVisibility(View.GONE);
            }
        }

        if (listener != null) {
            // The listener runs after the underlines are updated, and only if one was set.
            listener.onSelectAtIndex(index);
        }
    }

    public void setTitles(List<String> titleList) {
        // Binding always selects the first tab.
        this.bindTitles(titleList, 0);
    }
}
