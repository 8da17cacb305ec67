/*
 * Mutable holder for one pushed article's counts, status codes, cover URL, category, title and
 * time strings; the two list fields default to null while every string defaults to empty.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
class PushDetailBean {

    var articleId = 0

    var articleLiveViewCount = 0

    var articleProjectViewCount = 0

    var articleShareCount = 0

    var articleTotalViewCount = 0

    var cid = 0

    var id = 0

    var projectList: ArrayList<ProjectBean>? = null

    var projectViewSituation: ArrayList<ProjectViewSituation>? = null

    var pushStatus = 0

    var coverImageUrl: String = ""

    var createTime: String = ""

    var expectPushTime: String = ""

    var categoryName: String = ""

    var title: String = ""
    var updateTime: String = ""
}
