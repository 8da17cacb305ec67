/*
 * Binds one counterparts row: its name, its count with a 次 suffix, a progress value and a tag
 * icon, both picked by position. Row 0 also writes its count to homeFragment.counterpartsMax.
 */
package com.car.lanrovia.module.main.fragment

import com.car.lanrovia.databinding.ItemHomeCounterpartsBinding
import com.car.lanrovia.module.adapter.UIModuleViewHolder
import com.car.lanrovia.module.main.entity.CounterPartsEntity
import com.talmedex.base.extend.load

internal class CounterpartsItemBinder(private val homeFragment: HomeFragment) :
    (UIModuleViewHolder<ItemHomeCounterpartsBinding>, Int, CounterPartsEntity) -> Unit {
    override fun invoke(holder: UIModuleViewHolder<ItemHomeCounterpartsBinding>, pos: Int, item: CounterPartsEntity) {
        if(pos == 0){
            homeFragment.counterpartsMax = item.count
        }
        holder.binding.apply {
            title.text = item.name
            count.text = "${item.count}次"
            // 按排名依次缩短进度条
            progressBar.progress = when(pos){
                0 -> 76
                1 -> 68
                2 -> 58
                3 -> 52
                4 -> 45
                else -> 38
            }
            // Only rows 0 to 4 get a value; every later row passes null to load.
            tagIcon.load( when (pos) {
                 0 -> 2131231029
                 1 -> 2131231031
                 2 -> 2131231030
                 3 -> 2131231028
                 4 -> 2131231027
                 else -> null
            })
        }
    }
}
