/*
 * Shows list through the create and bind callbacks, adding one footer row with the
 * no-more-data-and-bottom layout once the list is non-empty and has reached totalSize;
 * getItemCount adds that row, getItemViewType marks it -1, and onBindViewHolder skips it.
 */
package com.car.lanrovia.module.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talmedex.base.extend.safeInvoke

open class NoMoreDataHasBottomThisUIModuleAdapter<VB : ViewBinding, T>(var list: MutableList<T> = mutableListOf<T>(),
                                                                       var totalSize: Int = 0,
                                                                       private val create: (parent: ViewGroup, viewType: Int) -> VB,
                                                                       private val bind: NoMoreDataHasBottomThisUIModuleAdapter<VB, T>.(holder: NoMoreDataHasBottomThisViewHolder<VB>, position: Int, item: T) -> Unit = { _, _, _ -> }) :
    RecyclerView.Adapter<NoMoreDataHasBottomThisViewHolder<VB>>() {

    var viewType: ((position: Int) -> Int?)? = null
    // Example: 3 items with totalSize 3 give 4 rows, the last a footer; with totalSize 10 they
    // give 3 rows; an empty list never gets a footer.
    override fun getItemCount(): Int =
        if (list.isNotEmpty() && list.size >= totalSize)
            list.size + 1 else list.size

    // A non-null viewType result wins even at the footer position, which is then not -1; otherwise
    // each item's type is its position.
    override fun getItemViewType(position: Int): Int =
        viewType?.invoke(position) ?: if (list.size >= totalSize) {
            when (position) {
                list.size -> -1
                else      -> position
            }
        } else position

    override fun onBindViewHolder(holder: NoMoreDataHasBottomThisViewHolder<VB>, position: Int) {
        safeInvoke {
            when (position) {
                list.size -> {}
                else      -> bind(this, holder, position, list[position])
            }
        }
    }

    // create runs for -1 too, though that holder shows the footer layout.
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): NoMoreDataHasBottomThisViewHolder<VB> {
        return NoMoreDataHasBottomThisViewHolder(parent, type, create(parent,type))
    }

}
