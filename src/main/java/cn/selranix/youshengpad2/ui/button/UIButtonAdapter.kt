/*
 * Binds a list of UIButtonBean into clickable button rows, all built from one layout through the
 * launcher RecyclerView adapter base. Each bind stores the bean id on the row, shows the title in
 * one of two text views chosen by its measured width, and shows the enable flag as both the
 * enabled state and the opacity.
 */
package cn.selranix.youshengpad2.ui.button

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ca.Keep2

import cn.selranix.youshengpad2.R

import com.blankj.utilcode.util.SizeUtils
import com.car.lanrovia.module.adapter.LauncherRecyclerViewAdapter

@Keep2
class UIButtonAdapter(private var mContext: Context) : LauncherRecyclerViewAdapter<UIButtonBean>(
    mContext
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The viewType argument is ignored, so every row uses this holder and its single layout.
        return LinearViewHolder()
    }

    inner class LinearViewHolder : ViewHolder(R.layout.item_custom_linear_button) {
        override fun onBindView(position: Int) {
            val rootView = itemView as ConstraintLayout
            val title = rootView.findViewById<TextView>(R.id.text)
            val title2 = rootView.findViewById<TextView>(R.id.text2)
            // A null list or an out-of-range position ends the bind with nothing changed.
            val item = data?.getOrNull(position) ?: return

            // The Long id is boxed into the tag, so readers must cast it to Long, not Int.
            rootView.tag = item.id
            // Narrow titles go into the first text view, wider ones into the second
            if (SizeUtils.px2dp(title.paint.measureText(item.title)) < 32) {
                title.text = item.title
                title.visibility = View.VISIBLE
                title2.visibility = View.GONE
            } else {
                title2.text = item.title
                title.visibility = View.GONE
                title2.visibility = View.VISIBLE
            }

            rootView.isEnabled = item.enable
            // Disabled buttons stay on screen but are drawn at 40% opacity.
            rootView.alpha = if (item.enable) 1f else 0.4f
        }
    }
}
