/*
 * Reads a diagnosis init XML document into car names keyed by language, plus version and date
 * values for two sets of data, and logs every other start tag as unknown.
 */
package cn.selranix.youshengpad2.config.diaginit

import ca.Keep2 as Keep
import app.log2.LogUtils
import org.xmlpull.v1.XmlPullParser

class DiagInit {
    /**
     * Keyed by each car tag's language attribute, so a repeated language replaces the earlier
     * name.
     */
    var carName: MutableMap<String, String> = mutableMapOf()
    var version: String = ""
    var date: String = ""

    var version_2rd: String = ""
    var data_2rd: String = ""

    @Keep
    companion object {
        private const val TAG = "DiagInit"
    }

    /**
     * Runs from the parser's current event to END_DOCUMENT and has no end-tag exit, so it consumes
     * the whole rest of the document.
     */
    fun loadXML(parser: XmlPullParser) {
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> when (parser.name) {
                    "car" -> carName.put(parser.getAttributeValue(null, "language"), parser.nextText())
                    "version" -> version = parser.nextText()
                    "date" -> date = parser.nextText()

                    "version_2RD" -> version_2rd = parser.nextText()
                    "date_2RD" -> data_2rd = parser.nextText()

                    else -> LogUtils.warn(TAG, "Unknow tag: ${parser.name}")
                }

                else -> {}
            }
            eventType = parser.next()
        }
    }
}
