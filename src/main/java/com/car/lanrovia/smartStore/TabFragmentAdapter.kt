/*
 * Supplies pager pages straight from the given fragment list, so the page count and positions
 * follow that list's size and order.
 */
package com.car.lanrovia.smartStore

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import java.util.ArrayList

class TabFragmentAdapter(var fm: FragmentManager, var fragments: ArrayList<Fragment>): FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

}
