/*
 * Creates a fresh, empty MutableLiveData for an optional Summary each time it is invoked.
 */
package com.car.lanrovia.smartStore.storeConsumer

import androidx.lifecycle.MutableLiveData
import com.car.lanrovia.smartStore.beans.Summary

internal object SummaryLiveDataFactory : () -> MutableLiveData<Summary?> {
    override fun invoke(): MutableLiveData<Summary?> {
        return MutableLiveData<Summary?>()
    }
}
