/*
 * One service-case list entry with its image and QR code URLs, name, creation time and view count.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2

@Keep2
class ServiceCaseListBean {

    var artifactImageUrl: String = ""

    var cid = 0

    var createTime: String = ""

    var id = 0

    var mainImageUrl: String = ""

    var name: String = ""

    var qrCodeUrl: String = ""

    var viewCount = 0

}
