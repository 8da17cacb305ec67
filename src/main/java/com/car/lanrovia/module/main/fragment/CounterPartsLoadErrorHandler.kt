/*
 * Exception callback holding a possibly null counterparts response; for any exception it ends by
 * calling homeFragment.update() on the fragment.
 */
package com.car.lanrovia.module.main.fragment

import com.car.lanrovia.module.main.entity.CounterPartsInfo
import com.lanrovia.interfaces.response.YSResponse

class CounterPartsLoadErrorHandler(
    private val data: YSResponse<CounterPartsInfo>?,
    private val homeFragment: HomeFragment
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        data?.errcode?.toInt()
        homeFragment.update()
    }
}
