/*
 * Reads screen size, dimensions and colors from resources.
 */
package com.talmedex.base.extend

import androidx.annotation.Dimension

/**
 * Read once on first access, so later changes are not seen.
 */
val screenWidth by lazy { resources.displayMetrics.widthPixels }

val screenHeight by lazy { resources.displayMetrics.heightPixels }

@Dimension
fun Int.value(): Float = resources.getDimension(this)

@Suppress("DEPRECATION")
fun Int.getColor(): Int = resources.getColor(this)
