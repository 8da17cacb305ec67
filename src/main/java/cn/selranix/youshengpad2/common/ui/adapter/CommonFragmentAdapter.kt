/*
 * Serves a fixed list of ready-made fragments as ViewPager2 pages inside the host fragment's child
 * fragment manager. createFragment records each position it serves in pageIDs, and containsItem
 * uses that record to drop the entry and remove the fragment tagged for it.
 */
package cn.selranix.youshengpad2.common.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CommonFragmentAdapter<T: Fragment>(
    private val hostFragment: Fragment,
    private val childFragmentList: List<T>
) : FragmentStateAdapter(hostFragment.childFragmentManager,hostFragment.lifecycle)  {

    /**
     * Copied at construction, so later changes to the caller's list don't alter the pages.
     */
    private val pageList: MutableList<T> = arrayListOf()

    //已创建页面的位置
    private val pageIDs: MutableList<Int> = ArrayList<Int>()

    init {
        pageList.addAll(childFragmentList)
    }

    /**
     * 手动移除fragment（FragmentStateAdapter 以 "f" + id 作为 tag）
     */
    private fun clearFragment(position: Int) {
        hostFragment.childFragmentManager.apply {
            beginTransaction().also { ft ->
                findFragmentByTag("f$position")?.let {
                    ft.remove(it)
                }
            }.commitAllowingStateLoss()
        }
    }

    /**
     * Item ids are positions by default. For example, after pages 0 and 1 are created, pageIDs is
     * [0, 1]; containsItem(1) drops 1, removes "f1", then returns the base check.
     */
    override fun containsItem(itemId: Long): Boolean {
        for (key in pageIDs) {
            if (key.toLong() == itemId) {
                //直接移除Page
                pageIDs.remove(itemId.toString().toInt())
                clearFragment(key)
                break
            }
        }
        return super.containsItem(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        //创建时记录
        pageIDs.add(position)
        //通过position取你实例化的fragment
        return pageList[position]
    }

    override fun getItemCount(): Int {
        return pageList.size
    }
}
