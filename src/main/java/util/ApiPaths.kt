package util

/**
 * Range check of a data-stream value against the range text that the diagnosis engine sends with
 * it (for example "0~100", "-40-215" or "[0.5,4.5]"). A value or range that holds no number pair
 * counts as in range.
 */
object ApiPaths {

    private val NUMBER = Regex("-?\\d+(?:\\.\\d+)?")

    @JvmStatic
    fun isInRange(value: String?, range: String?): Boolean {
        if (value.isNullOrBlank() || range.isNullOrBlank()) return true
        val current = NUMBER.find(value)?.value?.toDoubleOrNull() ?: return true
        // "-40-215": the second number is read after its separator, so it stays positive.
        val first = NUMBER.find(range) ?: return true
        val rest = range.substring(first.range.last + 1).removePrefix("-").trimStart('~', ',', ' ', '～', '至')
        val second = NUMBER.find(rest) ?: return true
        val min = first.value.toDouble()
        val max = second.value.toDouble()
        return current >= minOf(min, max) && current <= maxOf(min, max)
    }
}
