/*
 * Supplies a new BookTabFragment each time this factory object is invoked.
 */
package com.car.lanrovia.module.main.fragment

import com.car.lanrovia.smartStore.catchCar.BookTabFragment

internal object BookTabFragmentProvider : () -> BookTabFragment {
    override fun invoke() = BookTabFragment()
}
