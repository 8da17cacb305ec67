/*
 * Rejects clicks that come too soon after the last accepted one for a tag. Every overload funnels
 * into isFastClick(tag, delay), with a default 500 ms window and a shared "common" tag.
 */
package com.talmedex.base.utils

object FastClickUtils {
    private const val MIN_CLICK_DELAY_TIME: Int = 500
    private val sTagLastClickTime = HashMap<String, Long>()

    private const val common = "common"

    @JvmStatic
    fun isFastClick() = isFastClick(common, MIN_CLICK_DELAY_TIME.toLong())

    @JvmStatic
    fun isFastClick(minClickDelayTime: Int) = isFastClick(common, minClickDelayTime.toLong())

    @JvmStatic
    fun isFastClick(minClickDelayTime: Long) = isFastClick(common, minClickDelayTime)

    @JvmStatic
    fun isFastClick(tag: String) = isFastClick(tag, MIN_CLICK_DELAY_TIME.toLong())

    @JvmStatic
    fun isFastClick(tag: String, minClickDelayTime: Long): Boolean {
        val currentTime = System.currentTimeMillis()
        sTagLastClickTime[tag]?.also {
            // The window counts from the last accepted click and a rejected click does not restart
            // it: with 500 ms, clicks at 1000, 1300 and 1600 return false, true, false.
            if (minClickDelayTime > currentTime - it) {
                return true
            }
        }

        // Only the latest accepted tag is kept, so alternating clicks on two tags are never
        // rejected.
        sTagLastClickTime.clear()
        sTagLastClickTime[tag] = currentTime
        return false
    }
}
