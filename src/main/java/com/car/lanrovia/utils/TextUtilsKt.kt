/*
 * Helpers for text display. They colour every occurrence of one or several keywords in a string,
 * format numbers with two decimals, build a display name from a name, a nickname and a sex code,
 * and truncate a TextView's text with an ellipsis.
 */
package com.car.lanrovia.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import java.text.DecimalFormat

//查找文本显示颜色
fun String.highlightKeyword(mContext: Context, keyStr: String, colorId: Int): SpannableStringBuilder {
    // An empty string, an empty key or an absent key returns an uncoloured copy.
    if (TextUtils.isEmpty(this) || TextUtils.isEmpty(keyStr) || !this.contains(keyStr)) {
        return SpannableStringBuilder(this)
    }
    val style = SpannableStringBuilder(this)
    try {
        var start: Int
        // The loop records the absolute start of each match. csKeyword is always the part of the
        // original after the previous match, and end tracks how far has been consumed. For "abcab"
        // with key "ab", the first pass gives end 2 and start 0, and the rest is "cab". The second
        // pass gives end 5 and start 3. Matches never overlap, so "aaa" with key "aa" yields only
        // 0.
        val beginIndex = ArrayList<Int>()
        var csKeyword: String = StringBuffer(this).toString()
        var end = 0
        while (csKeyword.indexOf(keyStr) != -1) {
            val csValue = csKeyword.substring(0, csKeyword.indexOf(keyStr) + keyStr.length)
            end += csValue.length
            start = end - keyStr.length
            beginIndex.add(start)
            csKeyword = this.substring(end)
        }
        for (i in beginIndex) {
            style.setSpan(ForegroundColorSpan(mContext.resources.getColor(colorId)), i, i + keyStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    } catch (e: Exception) {
    }
    return style
}

//查找文本显示颜色
fun String.highlightKeywords(mContext: Context, keyArray: ArrayList<String>, colorId: Int): SpannableStringBuilder {
    if (TextUtils.isEmpty(this) || keyArray.isEmpty()) {
        return SpannableStringBuilder(this)
    }
    val style = SpannableStringBuilder(this)
    try {
        // Keys are applied in list order. Overlapping keys each add their own span to the same
        // characters.
        for (keyStr in keyArray) {
            // Skipping an empty key is required, because indexOf would keep returning 0 and end
            // would never advance.
            if (TextUtils.isEmpty(keyStr)) continue
            var start: Int
            val beginIndex = ArrayList<Int>()
            var csKeyword: String = StringBuffer(this).toString()
            var end = 0
            while (csKeyword.indexOf(keyStr) != -1) {
                val csValue = csKeyword.substring(0, csKeyword.indexOf(keyStr) + keyStr.length)
                end += csValue.length
                start = end - keyStr.length
                beginIndex.add(start)
                csKeyword = this.substring(end)
            }
            for (i in beginIndex) {
                style.setSpan(ForegroundColorSpan(mContext.resources.getColor(colorId)), i, i + keyStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    } catch (e: Exception) {
    }
    return style
}

/**
 * 保留两位小数
 */
fun Double.formatDoubleTwoDecimals(): String {
    // The pattern "0.00" keeps at least one integer digit and exactly two decimals, so 3.14159
    // gives "3.14" and 0.5 gives "0.50". Rounding follows DecimalFormat's default, and the
    // separator follows the default locale.
    val format = DecimalFormat("0.00")
    val duringStr = format.format(this)
    return duringStr
}

/**
 * 保留两位小数
 */
fun Float.formatFloatTwoDecimals(): String {
    val format = DecimalFormat("0.00")
    val duringStr = format.format(this)
    return duringStr
}

/**
 * 格式化用户名
 */
fun String.formatUserName(wxName: String,sex:Int): String {
    // With both names present, sex 1 appends 先生 and sex 2 appends 女士, unless the name already ends
    // with it. Any other code leaves the name unchanged. The nickname is then added in
    // parentheses, so "Li", "abc" and 1 give "Li先生(abc)".
    return if (!TextUtils.isEmpty(this) &&!TextUtils.isEmpty(wxName)) {
        var result1 = this
        var result2 = wxName
        if(sex == 1){
            if(!this.endsWith("先生")) {
                result1 = "$this" + "先生"
            }
        }else if(sex == 2 ){
            if(!this.endsWith("女士")) {
                result1 = "$this" + "女士"
            }
        }
        result2 =  "$result1($wxName)"
        result2
    } else if(!TextUtils.isEmpty(this)){
        var result = this
        if(sex == 1){
            if(!result.endsWith("先生")) {
                result =  "$result" + "先生"
            }
        }else if(sex == 2 ){
            if(!result.endsWith("女士")) {
                result =  "$this" + "女士"
            }
        }
        result
    } else if(!TextUtils.isEmpty(wxName) ){
        wxName
    }else{
        "暂无名字"
    }
}

/**
 * 截取部分文字，超出部分省略
 */
fun TextView.setTruncatedText(maxLength: Int,text:String){
    // Lengths are counted in UTF-16 chars. A longer text keeps its first maxLength chars plus
    // "...", giving maxLength + 3 in total. A negative maxLength makes substring throw.
    if (text.length <= maxLength) {
        this.text = text
    } else {
        val truncatedText = text.substring(0, maxLength)
        this.text = "$truncatedText..."
    }
}
