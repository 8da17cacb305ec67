/*
 * Wraps a RecyclerView from its inflated layout and feeds it a list of strings through a menu
 * adapter. Construction inflates the layout into this view and attaches the adapter once, and each
 * setData call swaps the list and redraws every row.
 */
package cn.selranix.youshengpad2.ui.extendedlist.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.extendedlist.adapter.UIExtendedMenuAdapter

class ExtendedButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){
    private lateinit var recyclerView : RecyclerView

    private var mAdapter : UIExtendedMenuAdapter? = null
    init {
        // Inflation has to come before initView, because findViewById only finds recycler_view
        // once the layout is attached to this view.
        inflate(context, getContentLayoutId(),this)
        initView()
    }

    private fun initView() {
        recyclerView = findViewById(R.id.recycler_view)
        mAdapter = UIExtendedMenuAdapter()
        recyclerView.adapter = mAdapter
    }

    fun setData(list : List<String>){
        mAdapter?.setList(list)
        mAdapter?.notifyDataSetChanged()
    }

    private fun getContentLayoutId(): Int {
        return R.layout.ui_extended_menu_view
    }
}
