/*
 * Refreshes both store-menu adapters on the fragment so their lists redraw after the shared menu
 * data changes.
 */
package com.car.lanrovia.module.main.fragment

class MineStoreMenuRefresh(private val fragment: SmartStoreFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.smartStoreUtilsAdapter.notifyDataSetChanged()
        fragment.smartStoreMarketingAdapter.notifyDataSetChanged()
    }
}
