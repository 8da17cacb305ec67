/*
 * Walks the whole language index XML and builds one LanguageConfig per Language element, in
 * document order. Each entry is given the parser at its start tag and consumes events up to that
 * element's end tag.
 */
package cn.selranix.youshengpad2.config.language

import org.xmlpull.v1.XmlPullParser

// 多语言总配置文件的结构
class LanguageRootConfig {

    val languageList: MutableList<LanguageConfig> = ArrayList()

    fun loadXML(parser: XmlPullParser) {
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    //如果遍历到了language标签
                    if (parser.name == "Language") {
                        val languageConfig = LanguageConfig()
                        // The child reads the attributes and leaves the parser on the Language end
                        // tag; the next() below then moves past it.
                        languageConfig.loadXML(parser)
                        languageList.add(languageConfig)
                    }
                }
            }
            eventType = parser.next()
        }
    }

}
