/*
 * A smooth scroller that stops with the target item aligned to the top of a vertical list.
 */
package com.car.lanrovia.smartStore

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class VerticalSnapScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START // 表示对齐到列表的顶部
    }
}
