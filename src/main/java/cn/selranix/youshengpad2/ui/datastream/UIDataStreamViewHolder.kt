/*
 * Wraps one item view for a RecyclerView and can attach a click listener to the whole item view.
 */
package cn.selranix.youshengpad2.ui.datastream

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ca.Keep2

@Keep2
class UIDataStreamViewHolder : RecyclerView.ViewHolder {
    constructor(itemView: View) : super(itemView)

    constructor(itemView: View, listener: View.OnClickListener) : this(itemView) {
        itemView.setOnClickListener(listener)
    }
}
