/*
 * Serializable service-case content; serializing it also serializes every Card in cards, so Card
 * must be Serializable as well.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2
import java.io.Serializable

@Keep2
class ServiceCaseJsonH5Bean : Serializable {

    var cards: ArrayList<Card> = arrayListOf()

    var mainImgData: String = ""

    var imgPath: String = ""

    var projectIds: ArrayList<Int> = arrayListOf()

    var title: String = ""

    var storeName: String = ""
}
