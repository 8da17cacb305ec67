/*
 * Gathers a customer's status as an IEntity: a code URL, integer counters and three lists of
 * coupons, history projects and locus entries.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2 as Keep

import com.lanrovia.interfaces.IEntity

import java.util.ArrayList

@Keep
class CustomerStatusResultBean : IEntity {
    var codeUrl: String = ""
    var customerOrderStatus = 0
    /**
     * Every list here starts empty, so callers can iterate without null checks.
     */
    var disAccountList: ArrayList<CouponInfoBean> = arrayListOf()
    var follow = 0
    var historyList: ArrayList<HistoryProjectBean> = arrayListOf()
    var locusList: ArrayList<CustomerLocusBean> = arrayListOf()
    var stock = 0
}
