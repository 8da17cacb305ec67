/*
 * Feeds a fixed list of message fragments to a ViewPager and builds each tab's view from the same
 * list, so a page position and a tab position name the same fragment. The list is held as given,
 * not copied.
 */
package com.car.lanrovia.module.problem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.car.lanrovia.R;
import com.car.lanrovia.module.problem.fragment.BaseProblemFragment;

import java.util.List;

public class ProblemTabAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private List<BaseProblemFragment> mFragments;

    public ProblemTabAdapter(Context context, FragmentManager fm, List<BaseProblemFragment> list) {
        super(fm);

        mFragments = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(mFragments.get(position).getTab().getTitleRes());
    }

    public View getTabView(int position) {
        // Inflated without a parent, so the root's layout parameters are left to whatever adds the
        // view; its id becomes the fragment id (0 or 1 for the two message fragments).
        View view = LayoutInflater.from(mContext).inflate(R.layout.problem_tab_item, null);
        view.setId(mFragments.get(position).getFragmentId());

        TextView textView = view.findViewById(R.id.tabTextView);
        textView.setText(mFragments.get(position).getTab().getTitleRes());
        // Only the first tab is tinted with the primary color here; the other tabs keep the
        // layout's text color.
        if (position == 0) {
            textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }

        return view;
    }

    @Override
    public BaseProblemFragment getItem(int position) {
        return mFragments.get(position);
    }
}
