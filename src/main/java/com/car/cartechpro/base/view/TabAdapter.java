/*
 * Serves a fixed list of main fragments to a ViewPager through FragmentPagerAdapter and builds a
 * custom tab view for each position from that fragment's tab id, icon and title resources.
 * Position 0 is drawn as the selected tab.
 */
package com.car.cartechpro.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.car.cartechpro.R;
import com.car.cartechpro.module.main.fragment.BaseMainFragment;

import java.util.List;

public class TabAdapter extends FragmentPagerAdapter {
    private List<BaseMainFragment> fragments;
    private Context context;

    public TabAdapter(Context context, FragmentManager fm, List<BaseMainFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.context = context;
    }

    /**
     * Each call inflates a new, unattached view whose id is the fragment's tab id, so a tab can be
     * matched back to its fragment. An icon resource of 0 means no icon, and the background is
     * then left unset.
     */
    public View createTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tab, null);
        view.setId(fragments.get(position).getTabId());
        ImageView tabIcon = view.findViewById(R.id.tab_icon);
        TextView tabViewTitle = view.findViewById(R.id.tab_title);
        int unselectIcon = fragments.get(position).getResourceIds().getIconRes();
        if (unselectIcon != 0) {
            tabIcon.setBackgroundResource(unselectIcon);
        }
        tabViewTitle.setText(fragments.get(position).getResourceIds().getTitleRes());
        // Only the first tab starts in the checked look, with the checked icon if it is non-zero
        // and the theme text colour; any later change of look is left to the caller.
        if (position == 0) {
            int checkedIcon = fragments.get(position).getResourceIds().getCheckedIconRes();
            if (checkedIcon != 0) {
                tabIcon.setBackgroundResource(checkedIcon);
            }
            tabViewTitle.setTextColor(context.getResources().getColor(R.color.main_theme_color));
        }
        return view;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(fragments.get(position).getResourceIds().getTitleRes());
    }

    @Override
    public BaseMainFragment getItem(int position) {
        return fragments.get(position);
    }
}
