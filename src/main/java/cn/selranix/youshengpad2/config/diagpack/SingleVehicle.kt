/*
 * Holds one SINGLEVEHICLE entry's attributes, which VehicleConfig fills in, and collects its
 * LINKVEHICLE children in document order.
 */
package cn.selranix.youshengpad2.config.diagpack

import ca.Keep2 as Keep
import app.log2.LogUtils
import org.xmlpull.v1.XmlPullParser

class SingleVehicle {
    var name: String = ""
    var path: String = ""
    var vehicleName: String = ""
    var moduleCode: String = ""
    var linkVehicles: MutableList<LinkVehicle> = mutableListOf()

    @Keep
    companion object {
        private const val TAG = "SingleVehicle"
    }

    /**
     * Expects the parser to be already past the SINGLEVEHICLE start tag, and stops on the matching
     * end tag so the caller's next() steps past it. For a self-closing SINGLEVEHICLE the first
     * event seen is that end tag, so it returns at once with no links. Start tags other than
     * LINKVEHICLE are logged and skipped.
     */
    fun loadXML(parser: XmlPullParser) {
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    "LINKVEHICLE" -> {
                        val linkVehicle = LinkVehicle()
                        linkVehicle.name = parser.getAttributeValue(null, "name")
                        linkVehicle.path = parser.getAttributeValue(null, "path")
                        linkVehicle.vehicleName = parser.getAttributeValue(null, "vehiclename")
                        // Steps off the LINKVEHICLE start tag before the parser is handed over,
                        // and the loop's next() then advances once more.
                        parser.next()
                        linkVehicle.loadXML(parser)
                        linkVehicles.add(linkVehicle)
                    }

                    else -> {
                        LogUtils.warn(TAG, "Unknow tag: ${parser.name}")
                    }
                }

                XmlPullParser.END_TAG -> when (parser.name) {
                    "SINGLEVEHICLE" -> {
                        return
                    }
                }
            }
            eventType = parser.next()
        }
    }
}
