/*
 * Error callback that logs a failed company list request together with the exception and the
 * response errcode, which is null when no response was parsed.
 */
package com.car.lanrovia.module.main.fragment

import android.util.Log
import com.lanrovia.interfaces.response.YSResponse

internal class MineStoreErrorAction(private val data: YSResponse<Any>?) :
    (java.lang.Exception) -> Unit {
    override fun invoke(it: Exception) {
        data?.errcode
        Log.e("MineStoreErrorAction", "Company list request failed, errcode=${data?.errcode}", it)
    }
}
