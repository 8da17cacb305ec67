/*
 * Factory lambda that returns a fresh, empty MutableLiveData<NewProjectDetailBean> each time it is
 * invoked.
 */
package com.car.lanrovia.smartStore

import androidx.lifecycle.MutableLiveData
import com.car.lanrovia.smartStore.beans.NewProjectDetailBean

internal val projectDetailLiveData: () -> MutableLiveData<NewProjectDetailBean> = {
    MutableLiveData<NewProjectDetailBean>()
}
