/*
 * Factory object whose every invocation builds and returns a new CatchCarTabFragment.
 */
package com.car.lanrovia.module.main.fragment

import com.car.lanrovia.smartStore.catchCar.CatchCarTabFragment

internal object CatchCarTabFragmentProvider : () -> CatchCarTabFragment {
    override fun invoke() = CatchCarTabFragment()
}
