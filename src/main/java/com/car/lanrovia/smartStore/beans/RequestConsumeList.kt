/*
 * Paged query parameters kept as a data class; by default they ask for page 1 with 20 rows, with
 * the other filters 0 or empty.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
data class RequestConsumeList(
    var cid: Int = 0,

    var customerType: Int = 0,

    var frequency: Int = 0,

    var keyword: String = "",

    var pageCurrent: Int = 1,

    var pageSize: Int = 20,

    var projectCategoryId: Int = 0,

    var tag: Int = 0
)
