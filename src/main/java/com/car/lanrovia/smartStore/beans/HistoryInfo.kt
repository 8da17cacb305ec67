/*
 * One article push record with expected and actual push times, push status and view and share
 * counts, defaulting to zero or empty.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2 as Keep

@Keep
class HistoryInfo {
    var actualPushTime: String = ""
    var articleId = 0
    var articleLiveViewCount = 0
    var articleProjectViewCount = 0
    var articleShareCount = 0
    var articleTotalViewCount = 0
    var cid = 0
    var createTime: String = ""
    var expectPushTime: String = ""
    var id = 0
    var pushStatus = 0
    var title: String = ""
    var updateTime: String = ""
}
