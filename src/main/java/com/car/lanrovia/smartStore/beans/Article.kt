/*
 * Mutable article record; every field starts as empty text or zero.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
class Article {
    var categoryName = ""
    var content = ""
    var coverImageUrl = ""
    var createTime = ""
    var id: Int  = 0
    var title = ""
    var updateTime = ""
}
