/*
 * Hosts a grid of bottom buttons whose column count equals the number of buttons, so all of them
 * sit in one row. The caller supplies a UIButtonNewAdapter through setAdapter, which sizes the
 * grid and shows or hides the whole view depending on whether there are items. The view also acts
 * as its own lifecycle owner, driven by attach, detach and window visibility, and detaching
 * empties the adapter's list.
 */
package cn.selranix.youshengpad2.ui.bottomview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.common.view.goneView
import cn.selranix.youshengpad2.common.view.showView

//底部按钮列表
class UINewBottomView : ConstraintLayout, LifecycleOwner {
    private val mRegistry = LifecycleRegistry(this)
    private lateinit var buttonLayout: RecyclerView

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_button_btn_view, this, true)
        buttonLayout = findViewById(R.id.button_layout)
        // Resizes the grid only if the inflated list already has items.
        if ((buttonLayout.adapter?.itemCount ?: 0) > 0) {
            changeData()
        }
    }

    // 按钮数量作为网格列数
    fun changeData() {
        val adapter = getAdapter()
        if (adapter != null) {
            // The size check matters because GridLayoutManager rejects a span count below 1; with
            // 3 buttons the grid gets 3 columns. Call this again whenever the item count changes.
            if (adapter.data != null && adapter.data.size > 0) {
                var Manger = GridLayoutManager(buttonLayout.context, adapter.data.size)
                buttonLayout.layoutManager = Manger
            }
        }
    }

    fun getAdapter(): UIButtonNewAdapter? {
        return if (buttonLayout.adapter != null) {
            // Requires that any adapter set here is a UIButtonNewAdapter, since the cast does not
            // accept another type.
            buttonLayout.adapter as UIButtonNewAdapter
        } else null
    }

    override fun getLifecycle(): Lifecycle {
        return mRegistry
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unlike attach, detach moves the registry to DESTROYED and replaces the data with an
        // empty list.
        mRegistry.currentState = Lifecycle.State.DESTROYED
        getAdapter()?.setNewInstance(arrayListOf())
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            VISIBLE -> {
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
            }
            INVISIBLE -> {
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
            GONE -> {
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }

    fun setAdapter(adapter: UIButtonNewAdapter?) {
        buttonLayout.adapter = adapter
        // A null or empty adapter hides the whole view; otherwise the grid is resized before the
        // view is shown.
        if ((buttonLayout.adapter?.itemCount ?: 0) > 0) {
            changeData()
            this.showView()
        } else {
            this.goneView()
        }
    }
}
