/*
 * Serializable article record holding articleId alongside id, with empty-text or zero defaults.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2
import java.io.Serializable

@Keep2
class ArticleDetail:Serializable {
    var articleId: Int = 0
    var categoryName = ""
    var content = ""
    var coverImageUrl = ""
    var createTime = ""
    var id: Int  = 0
    var title = ""
    var updateTime = ""
}
