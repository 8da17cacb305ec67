/*
 * Serializable card with image path, text, image data and id; strings default empty.
 */
package com.car.lanrovia.smartStore.beans

import ca.Keep2
import java.io.Serializable

@Keep2
class Card : Serializable {
    var imgPath: String = ""
    var text: String = ""
    var imgData: String = ""
    var cardId: Int = 0
}
