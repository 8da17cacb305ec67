/*
 * FragmentPagerAdapter backed by a list of fragments supplied by the caller. getCount and getItem
 * read that list directly, so the pages follow whatever the list holds. clean points the adapter
 * at a new empty list, so it no longer reads the caller's fragments.
 */
package cn.selranix.youshengpad2.module.main;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MainTabAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments;

    public MainTabAdapter(@NonNull FragmentManager fragmentManager, ArrayList<Fragment> fragments) {
        super(fragmentManager);
        this.mFragments = fragments;
    }

    public void clean() {
        // Replaces the reference rather than clearing the list, leaving the caller's list
        // untouched.
        this.mFragments = new ArrayList<>();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup viewGroup, int position, @NonNull Object object) {
        super.destroyItem(viewGroup, position, object);
    }

    @Override
    public int getCount() {
        return this.mFragments.size();
    }

    @Override
    @NonNull
    public Fragment getItem(int i) {
        return this.mFragments.get(i);
    }
}
