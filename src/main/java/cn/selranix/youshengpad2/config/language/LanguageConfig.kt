/*
 * Holds one language's settings, read from a Language XML element, and its dictionary from key to
 * display text, read from an asset file. loadXML must run before loadLanguageText, because the
 * asset path comes from Filename and the text decoder from CharacterSet. Each dictionary line has
 * two tab-separated fields: a comma-separated list of hex bytes packed into a Long key, then the
 * text in double quotes.
 */
package cn.selranix.youshengpad2.config.language

import android.util.LongSparseArray

import cn.selranix.youshengpad2.config.ConfigLoader

import com.blankj.utilcode.util.Utils

import java.io.InputStreamReader
import java.nio.charset.Charset

import org.xmlpull.v1.XmlPullParser

// 多语言单个语言配置文件
class LanguageConfig {
    //识别码
    var Code: String = ""

    //语言名称
    var Name: String = ""

    //数据文件名称
    var Filename: String = ""

    //文件编码
    var CharacterSet: String = ""

    //key 和 语言文字的映射表
    val languageText: LongSparseArray<String> = LongSparseArray<String>()

    /**
     * 加载单个语言的字典
     */
    fun loadLanguageText() {
        val inputSteam =
            Utils.getApp().getAssets().open(ConfigLoader.languagePath + Filename)
        inputSteam.use {
            val inputStreamReader = InputStreamReader(inputSteam, Charset.forName(CharacterSet))
            val br = inputStreamReader.buffered()
            while (true) {
                val line = br.readLine()
                if (line == null) {
                    break
                }
                val oneLine = line.split("\t")
                // Lines that do not split into exactly two fields on a tab are skipped without
                // error.
                if (oneLine.size == 2) {
                    var oneKey: Long = 0
                    val keys = oneLine[0].split(",")
                    for (i in keys.indices) {
                        // Each hex byte shifts the key left by one byte; the part after the last
                        // "0x" is parsed, so a bare hex value works too. Example: "0x01,0x2A"
                        // gives 0*256+1=1, then 1*256+42=298.
                        oneKey = oneKey * 256 + (keys[i].split("0x").last().toInt(16))
                    }
                    // Stores the text between the first and second double quotes. A second field
                    // with no quote throws. A repeated key overwrites the earlier entry.
                    languageText.put(oneKey, oneLine[1].split("\"")[1])
                }
            }
        }
    }

    /**
     * 加载单个语言的配置文件
     */
    fun loadXML(parser: XmlPullParser) {
        var eventType = parser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    //如果遍历到了language标签
                    if (parser.name == "Language") {
                        Code = parser.getAttributeValue(null, "Code")
                        Name = parser.getAttributeValue(null, "Name")
                        Filename = parser.getAttributeValue(null, "Filename")
                        CharacterSet = parser.getAttributeValue(null, "CharacterSet")
                    }
                }
                XmlPullParser.END_TAG -> {
                    //如果遇到了结束标签
                    if (parser.name == "Language") {
                        // Returns on this element's own end tag, so the parser stays positioned
                        // there and the caller's next() resumes after this Language element.
                        return
                    }
                }
            }
            eventType = parser.next()
        }
    }


}
