/*
 * Groups a project's info with its orders and its paid and unpaid entries; info is built up front
 * and the lists start empty, so none is null.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2 as Keep

import com.lanrovia.interfaces.IEntity

import java.util.ArrayList

@Keep
class NewProjectDetailBean : IEntity {
    var info = NewProjectDetailInfoBean()
    var notPay: ArrayList<NewProjectDetailPayInfo> = arrayListOf()
    var orderList: ArrayList<NewProjectDetailOrderBean> = arrayListOf()
    var pay: ArrayList<NewProjectDetailPayInfo> = arrayListOf()
}
