/*
 * Extension helpers that install a layout manager on a RecyclerView and return the same view, so
 * calls can be chained. Each call replaces whatever layout manager was set before.
 */
package com.talmedex.base.extend

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

fun RecyclerView.flow(
        spanCount: Int = 0,
        orientation: Int = StaggeredGridLayoutManager.VERTICAL
): RecyclerView {
    // Any span count below one, including the default of zero, becomes one, so flow() alone gives
    // a single column.
    val count = if (spanCount < 1) 1 else spanCount
    // The layout uses the given orientation.
    layoutManager = StaggeredGridLayoutManager(count, orientation)
    return this
}

fun RecyclerView.grid(spanCount: Int): RecyclerView {
    val count = if (spanCount < 1) 1 else spanCount
    layoutManager = GridLayoutManager(context, count)
    return this
}

fun RecyclerView.horizontal(): RecyclerView {
    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    return this
}

fun RecyclerView.vertical(): RecyclerView {
    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    return this
}
