/*
 * Each time the object is invoked as a function, it returns a new, empty MutableLiveData for a
 * list of CouponInfoBean.
 */
package com.car.lanrovia.smartStore.coupon

import androidx.lifecycle.MutableLiveData
import com.car.lanrovia.smartStore.beans.CouponInfoBean
import java.util.ArrayList

internal object CouponInfoLiveDataFactory : () -> MutableLiveData<ArrayList<CouponInfoBean>> {
    override fun invoke(): MutableLiveData<ArrayList<CouponInfoBean>> {
        return MutableLiveData()
    }

}
