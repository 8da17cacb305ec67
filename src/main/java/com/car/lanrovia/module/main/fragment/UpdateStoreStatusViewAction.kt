/*
 * Wraps fragment.updateStoreStatusView() as a no-argument function for workOnUI handlers.
 */
package com.car.lanrovia.module.main.fragment

class UpdateStoreStatusViewAction(
    private val fragment: SmartStoreFragment
) : Function0<Unit> {
    override fun invoke() = fragment.updateStoreStatusView()
}
