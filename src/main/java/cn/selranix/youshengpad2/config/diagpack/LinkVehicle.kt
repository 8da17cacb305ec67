/*
 * Holds the name, path and vehicle name that SingleVehicle copies from a LINKVEHICLE tag's
 * attributes.
 */
package cn.selranix.youshengpad2.config.diagpack

import org.xmlpull.v1.XmlPullParser

class LinkVehicle {
    var name: String = ""
    var path: String = ""
    var vehicleName: String = ""

    fun loadXML(parser: XmlPullParser) {
    }
}
