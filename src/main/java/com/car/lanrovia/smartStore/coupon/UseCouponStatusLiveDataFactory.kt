/*
 * Each call returns a new MutableLiveData with no value set, used to hold one page of
 * UseCouponStatusBean results together with its paging data.
 */
package com.car.lanrovia.smartStore.coupon

import androidx.lifecycle.MutableLiveData
import com.car.lanrovia.smartStore.beans.PageDataBean
import com.car.lanrovia.smartStore.beans.UseCouponStatusBean
import java.util.ArrayList

internal object UseCouponStatusLiveDataFactory : () -> MutableLiveData<PageDataBean<ArrayList<UseCouponStatusBean>>> {
    override fun invoke(): MutableLiveData<PageDataBean<ArrayList<UseCouponStatusBean>>> {
        return MutableLiveData()
    }

}
