/*
 * Factory lambda; every call returns a new, empty MutableLiveData<Int>.
 */
package com.car.lanrovia.smartStore

import androidx.lifecycle.MutableLiveData

internal val orderIdLiveData: () -> MutableLiveData<Int> = {
    MutableLiveData<Int>()
}
