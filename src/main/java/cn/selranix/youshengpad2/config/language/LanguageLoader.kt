/*
 * Looks up display text by packed Long key, in the language named by nowLanguageCode unless a code
 * is passed. A key missing from that language's dictionary yields an empty string instead of null.
 */
package cn.selranix.youshengpad2.config.language

import cn.selranix.youshengpad2.config.ConfigLoader

/**
 * 提供多语言调用功能
 * 直接给key进行多语言的处理
 */
object LanguageLoader {

    var nowLanguageCode: String = "CN"


    /**
     * 获取当前语言key对应的文字
     */
    fun getLanguageText(languageKey: Long): String {
        return getLanguageText(languageKey, nowLanguageCode)
    }

    /**
     * 获取特定语言上languagekey对应的内容
     */
    fun getLanguageText(languageKey: Long, languageCode: String): String {
        val language = ConfigLoader.getLanguage(languageCode)

        // indexOfKey tells a missing key apart from a stored value, so get() here never returns
        // null.
        if (language.languageText != null && language.languageText.indexOfKey(languageKey) >= 0) {
            return language.languageText.get(languageKey)
        }
        return ""
    }
}
