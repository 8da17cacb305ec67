/*
 * Shows a list of grid item beans in a RecyclerView taken from its inflated layout, through a grid
 * adapter built with this view's context. Construction inflates the layout and attaches the
 * adapter once. setData then hands over both the rows and a header color and redraws the whole
 * list.
 */
package cn.selranix.youshengpad2.ui.extendedlist.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.extendedlist.adapter.UIExtendedGridAdapter
import cn.selranix.youshengpad2.ui.extendedlist.bean.UIExtendedGridItemBean
import java.util.Vector

class ExtendedGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){
    private lateinit var recyclerView : RecyclerView
    private lateinit var mContext : Context

    private var gridAdapter : UIExtendedGridAdapter? = null
    init {
        // Stored before initView runs, because the adapter is created from it there.
        mContext = context
        inflate(context, getContentLayoutId(),this)
        initView()
    }

    private fun initView() {
        recyclerView = findViewById(R.id.recycler_view)
        gridAdapter = UIExtendedGridAdapter(mContext)
        recyclerView.adapter = gridAdapter
    }

    fun setData(mList : Vector<UIExtendedGridItemBean> , headerColor : Int){
        // The list and the color are both set before the one notify, so a single full redraw picks
        // up both.
        gridAdapter?.setList(mList)
        gridAdapter?.setHeaderColor(headerColor)
        gridAdapter?.notifyDataSetChanged()
    }

    private fun getContentLayoutId(): Int {
        return R.layout.ui_extended_grid_view
    }

}
