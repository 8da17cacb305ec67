/*
 * Each call returns a new MutableLiveData with no value set, used to hold one page of
 * SendCouponStatusBean results together with its paging data.
 */
package com.car.lanrovia.smartStore.coupon

import androidx.lifecycle.MutableLiveData
import com.car.lanrovia.smartStore.beans.PageDataBean
import com.car.lanrovia.smartStore.beans.SendCouponStatusBean
import java.util.ArrayList

internal object SendCouponStatusLiveDataFactory : () -> MutableLiveData<PageDataBean<ArrayList<SendCouponStatusBean>>> {
    override fun invoke(): MutableLiveData<PageDataBean<ArrayList<SendCouponStatusBean>>> {
        return MutableLiveData()
    }

}
