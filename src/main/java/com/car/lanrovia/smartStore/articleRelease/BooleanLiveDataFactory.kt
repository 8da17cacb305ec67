/*
 * Function object that returns a new, empty Boolean MutableLiveData on each call.
 */
package com.car.lanrovia.smartStore.articleRelease

import androidx.lifecycle.MutableLiveData

internal object BooleanLiveDataFactory: () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
