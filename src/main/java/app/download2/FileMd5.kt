/*
 * Computes a file's MD5 as 32 uppercase hex characters, reading the file in 1024-byte blocks; any
 * failure, including a null or missing path, yields null.
 */
package app.download2

import java.io.FileInputStream
import java.security.MessageDigest

object FileMd5 {
    private val HEX_DIGITS =
        charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')

    private fun toHex(bs: ByteArray): String {
        val sb = StringBuilder(bs.size * 2)
        for (i in bs.indices) {
            // The high nibble is masked and then shifted, so the sign-extended byte -1 gives 0xF0
            // ushr 4 = 15, which is 'F', and 0x3C gives '3' and then 'C'.
            sb.append(HEX_DIGITS[bs[i].toInt() and 0xf0 ushr 4]).append(
                HEX_DIGITS[(bs[i].toInt() and 0x0f)]
            )
        }
        return sb.toString()
    }

    fun fileMd5(filePath: String?): String? {
        var file: FileInputStream? = null
        try {
            file = FileInputStream(filePath)
            val bs = ByteArray(1024)
            val digest = MessageDigest.getInstance("MD5")
            var len = 0
            while ((file.read(bs).also { len = it }) > 0) {
                digest.update(bs, 0, len)
            }
            file.close()
            val m = digest.digest()
            val md5 = toHex(m)
            return md5
        } catch (e: Exception) {
            println("error")
            return null
        } finally {
            file?.close()
        }
    }
}
