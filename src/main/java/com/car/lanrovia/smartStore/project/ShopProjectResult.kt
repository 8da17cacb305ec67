/*
 * Holds one page of ShopProjectItem entries plus paging counts; list starts empty, not null.
 */
package com.car.lanrovia.smartStore.project

import ca.Keep2

import com.lanrovia.interfaces.IEntity

import java.util.ArrayList

@Keep2
class ShopProjectResult : IEntity {
    var pageCurrent = 0
    var pageSize = 0
    var total = 0
    var list: ArrayList<ShopProjectItem> = ArrayList()
}
