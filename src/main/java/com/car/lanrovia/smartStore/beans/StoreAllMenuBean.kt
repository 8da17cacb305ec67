/*
 * Splits store menu entries into two lists, sales and utils, which both start empty.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
class StoreAllMenuBean  {
    var sales: ArrayList<StoreMenuBean> = arrayListOf()
    var utils: ArrayList<StoreMenuBean> = arrayListOf()
}
