package com.car.lanrovia.smartStore

import com.hwangjr.rxbus.RxBus
import logger.Logger2

/**
 * Announces a customer action of the smart store (an appointment saved ...) on the RxBus, tagged
 * with the action's name, so that open screens can refresh; the text says where it came from.
 */
object CustomsStartUtil {

    enum class CustomActionState {
        ADDED_APPOINTMENT
    }

    @JvmStatic
    fun customsStartEventBus(state: CustomActionState, from: String) {
        Logger2.log("CustomsStartUtil ${state.name}: $from")
        RxBus.get().post(state.name, from)
    }
}
