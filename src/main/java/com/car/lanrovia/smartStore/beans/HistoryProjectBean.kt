/*
 * One project in a customer's history; isPay is an Int, not a Boolean, and starts at 0.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2 as Keep

import com.lanrovia.interfaces.IEntity

@Keep
class HistoryProjectBean : IEntity {
    var id = 0
    var isPay = 0
    var projectId = 0
    var projectPrice = 0
    var projectName: String = ""
    var updateTime: String = ""
}
