/*
 * Provides static string helpers callable from Java through @JvmStatic: joining and padding text,
 * converting between bytes and hexadecimal text, picking two-character bytes out of hex strings,
 * formatting amounts to two decimals, and reading an InputStream into a string. The hex encoders
 * emit two uppercase digits per byte, while the decoders read characters in pairs and need an even
 * length. accountToTwoDecimalPlaces chains toPlainString, contains, substring and append, so
 * changing those helpers changes its output. The substring helpers log bad indices and return the
 * input rather than throwing.
 */
package com.talmedex.base.utils

import android.text.TextUtils
import app.log2.LogUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.math.BigDecimal

object StringUtils {

    private val TAG = "StringUtils"

    /**
     * Puts joinStr between elements but not after the last: ["a","b","c"] with "," gives "a,b,c";
     * a null or empty list or separator yields "".
     */
    @JvmStatic
    fun arrayToString(list: List<String>?, joinStr: String?): String {
        if (list == null || list.isEmpty() || TextUtils.isEmpty(joinStr)) {
            return ""
        }

        val sb = StringBuffer(20)

        for (i in 0 until list.size - 1) {
            sb.append(list[i])
            sb.append(joinStr)
        }

        sb.append(list[list.size - 1])
        return sb.toString()
    }


    // 将二进制转换为16制字符串
    @JvmStatic
    fun bytesToHexString(bArray: ByteArray): String {
        val sb = StringBuffer(bArray.size)
        var sTemp: String
        for (i in bArray.indices) {
            // Masking with 0xFF reads the byte as unsigned, so -1 becomes FF instead of a
            // sign-extended int; single digits get a leading 0, so 10 becomes 0A.
            sTemp = Integer.toHexString(0xFF and bArray[i].toInt())
            if (sTemp.length < 2)
                sb.append(0)
            sb.append(sTemp.uppercase())
        }

        return sb.toString()
    }

    /**
     * 字符串长度不足len时在前面用fill补足
     */
    @JvmStatic
    fun autoFillString(text: String, fill: String, len: Int): String {

        // The fill is prepended once per missing character: ("7", "0", 3) gives "007", and a
        // two-character fill adds two characters per missing position.
        return if (text.length >= len)
            text
        else
            getRepeatString(len - text.length, fill) + text
    }

    /**
     * 将字符串重复多少次产生一个新的字符串
     */
    @JvmStatic
    fun getRepeatString(repeat: Int, c: String): String {
        var newStr = ""
        // A repeat of zero or less leaves the loop empty and returns "".
        for (i in 0 until repeat) {
            newStr += c
        }

        return newStr
    }

    /**
     * 生成由i个F组成的字符串
     */
    @JvmStatic
    fun getFString(i: Int): String {
        return getRepeatString(i, "F")
    }

    /**
     * 字符串追加
     */
    @JvmStatic
    fun append(vararg args: String): String {
        val sbr = StringBuilder()
        for (str in args) {
            sbr.append(str)
        }
        return sbr.toString()
    }

    // 将字符串转化为16进制字符串
    @JvmStatic
    fun stringToHexString(s: String): String {
        var hexString = ""
        for (i in 0 until s.length) {
            // Each character code is written in lowercase hex with no padding, so "AB" gives
            // "4142" and codes under 16 give a single digit.
            val ch = s[i].toInt()
            val s4 = Integer.toHexString(ch)
            hexString += s4
        }
        return hexString
    }

    /**
     * 不足两位补0
     */
    @JvmStatic
    fun autoFillZero(value: String?): String {
        // Null gives "0", and an empty or one-character value gets one leading zero: "5" becomes
        // "05" and "" becomes "0"; longer values pass through.
        if (value == null) {
            return "0"
        } else if (value.length < 2) {
            return "0" + value
        }
        return value
    }

    //将list<byte>集合转换成十六进制字符创
    @JvmStatic
    fun bytesListToHexString(bArray: List<Byte>): String {
        val sb = StringBuffer(bArray.size)
        var sTemp: String
        for (i in bArray.indices) {
            // Same encoding as bytesToHexString, applied to a List<Byte>.
            sTemp = Integer.toHexString(0xFF and bArray[i].toInt())
            if (sTemp.length < 2)
                sb.append(0)
            sb.append(sTemp.uppercase())
        }

        return sb.toString()
    }

    @JvmStatic
    fun bytesToHexString(bArray: ByteArray, offset: Int, count: Int): String {
        val sb = StringBuffer(count)
        var sTemp: String
        // Encodes only bArray[offset] through bArray[offset + count - 1]; a range past the array
        // end throws ArrayIndexOutOfBoundsException.
        for (i in offset until offset + count) {
            sTemp = Integer.toHexString(0xFF and bArray[i].toInt())
            if (sTemp.length < 2)
                sb.append(0)
            sb.append(sTemp.uppercase())
        }
        return sb.toString()
    }

    /**
     * 十六进制字符的字节数组转成byte数组
     *
     * @param originByteArray 十六进制字符的字节数组
     * @return byte数组
     */
    @JvmStatic
    fun hexCharToByteArray(originByteArray: ByteArray): ByteArray {
        val size = originByteArray.size
        var high: Int
        var low: Int
        val b = ByteArray(size / 2)
        var i = 0
        while (i < size) {
            high = originByteArray[i].toInt()
            low = originByteArray[i + 1].toInt()
            // Works on ASCII codes: 'A' (65) minus 55 is 10 and '0' (48) minus 48 is 0, so digits
            // above 9 must be uppercase.
            if (high >= 65) {
                high -= 55
            } else {
                high -= 48
            }
            if (low >= 65) {
                low -= 55
            } else {
                low -= 48
            }
            // Each pair forms one byte: "1F", as codes 49 and 70, gives 1*16+15 = 31; size must be
            // even or reading i + 1 runs past the end.
            b[i / 2] = (high * 16 + low).toByte()
            i += 2
        }
        return b
    }

    //替换 字符串下标字节为指定字节
    @JvmStatic
    fun replaceByHexByteBy(text: String?, index: Int, newChars: String?): String {
        val sb = StringBuffer(text)
        var size = 2
        // The index counts bytes of two hex characters each: index 1 in "AABBCC" with "FF" gives
        // "AAFFCC".
        sb.replace(index * size, index * size + size, newChars)
        return sb.toString()
    }

    //获取第index个字节
    @JvmStatic
    fun subHexByteByIndex(text: String, index: Int): String {
        // Returns "" when the byte lies past the end: "AABBCC" gives "CC" for index 2 and "" for
        // index 3, since 8 > 6.
        return if (2 * (index + 1) > text.length) {
            ""
        } else text.substring(2 * index, 2 * index + 2)
    }

    /**
     * 判断字符串是否包含tag
     */
    @JvmStatic
    fun contains(str: String?, tag: String?): Boolean {
        return if (str == null || tag == null) false else str.contains(tag)
    }

    /*
     * 转账金额两位小数
         */
    @JvmStatic
    fun accountToTwoDecimalPlaces(str: String): String {

        var str = str
        val plain = toPlainString(str)


        //保留两位小数
        if (contains(plain, ".")) {
            // Truncates instead of rounding: "12.345" becomes "12.34"; with fewer than two
            // decimals, as in "12.3", the input is returned as given, and a value without a point
            // gets ".00", so "12" becomes "12.00".
            if (plain.length - plain.indexOf(".") >= 3) {
                str = substring(plain, 0, plain.indexOf(".") + 3)
            }
        } else {
            str = append(plain, ".00")
        }

        return str
    }


    /*
     字符串截取
 */
    @JvmStatic
    fun substring(str: String, beginIndex: Int, endIndex: Int): String {

        return if (TextUtils.isEmpty(str)) {
            ""
        } else if (beginIndex < 0 || endIndex < beginIndex || endIndex > str.length) {
            LogUtils.info(TAG, "下标溢出")
            str
        } else {
            str.substring(beginIndex, endIndex)
        }

    }


    /*
       字符串截取
          */
    @JvmStatic
    fun substring(str: String, beginIndex: Int): String {

        return if (TextUtils.isEmpty(str)) {
            ""
        } else if (beginIndex < 0) {
            LogUtils.info(TAG, "下标溢出")
            str
        } else {
            str.substring(beginIndex)
        }

    }

    @JvmStatic
    fun getString(`is`: InputStream?, charsetName: String): String {

        val isr: InputStreamReader? = try {
            InputStreamReader(`is`, charsetName)
        } catch (e: Exception) {
            LogUtils.info("Error", e.toString())
            null
        }

        val br = BufferedReader(isr)
        var temps: String?
        val sb = StringBuffer("")
        try {
            // readLine strips line terminators, so lines are joined with no separator; a read
            // failure is logged and the text read so far is returned.
            while ((br.readLine().also { temps = it }) != null) {
                sb.append(temps)
            }
            isr!!.close()
            br.close()
        } catch (e: Exception) {
            LogUtils.info("Error", e.toString())
        } finally {
            try {
                // Closing again in finally covers the path where reading threw before the explicit
                // close.
                br.close()
            } catch (e: IOException) {
                LogUtils.info("Error", e.toString())
            }
        }

        return sb.toString()

    }


    //字符串转化数字
    @JvmStatic
    fun toPlainString(str: String): String {
        //如果是科学计数法转化为数字，如果不是科学计数法不转换
        var str = str
        try {
            // Only strings containing an uppercase E go through BigDecimal, so "1.5E3" becomes
            // "1500"; other strings return unchanged, and an unparsable one is logged and returned
            // as given.
            if (contains(str, "E")) {
                val bd = BigDecimal(str)
                str = bd.toPlainString()
            } else {
                return str
            }
        } catch (e: java.lang.Exception) {
            LogUtils.info(TAG, "字符串参数无法转化为数字")

        }

        return str
    }

    /**
     * 十六进制字符串转成byte 数组
     *
     * @param s 十六进制字符串
     * @return byte数组
     */
    @JvmStatic
    fun hexStringToByteArray(s: String): ByteArray {
        val len = s.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            // Character.digit accepts both cases, so "0aFF" gives bytes 10 and -1; the length must
            // be even or s[i + 1] throws.
            @Suppress("UNUSED_VALUE")
            data[i / 2] = ((Character.digit(s[i], 16) shl 4)
                + Character.digit(s[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }

    @JvmStatic
    fun getString(`is`: InputStream?): String {

        val isr: InputStreamReader? = try {
            InputStreamReader(`is`, "UTF-8")
        } catch (e: Exception) {
            LogUtils.info("Error", e.toString())
            null
        }

        val br = BufferedReader(isr)
        var temps: String?
        val sb = StringBuffer("")
        try {
            // Same as the charset overload but fixed to UTF-8, and only IOException is caught
            // while reading.
            while ((br.readLine().also { temps = it }) != null) {
                sb.append(temps)
            }
            isr!!.close()
            br.close()
        } catch (e: IOException) {
            LogUtils.info("Error", e.toString())
        } finally {
            try {
                br.close()
            } catch (e: IOException) {
                LogUtils.info("Error", e.toString())
            }
        }

        return sb.toString()

    }
}
