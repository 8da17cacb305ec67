/*
 * Shows a horizontal button bar with a VIN line and a vehicle info line, and acts as its own
 * lifecycle owner so it can observe the two LiveData values from YSCarInfoAndroid. Window attach
 * and detach add and remove the observers, and window visibility moves the registry between
 * resumed and stopped, which decides when LiveData delivers. On becoming visible, refresh reads
 * the current VIN and path directly, and both routes end in setVin and setCarInfoPath. A global
 * layout listener hides the shadow once the last button can be seen, and the caller supplies the
 * button adapter through setAdapter.
 */
package cn.selranix.youshengpad2.ui.bottomview

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.ui.YSCarInfoAndroid
import cn.selranix.youshengpad2.ui.button.UIButtonAdapter
import cn.selranix.youshengpad2.ui.button.UIButtonBean
import com.talmedex.base.adapter.WrapContentLinearLayoutManager
import java.util.Vector

/**
 *@description: 底部按钮栏，显示VIN与车辆信息
 **/
class UIBottomView : ConstraintLayout, LifecycleOwner {

    /**
     * Kept in a field so that clearListener can remove the same instance that was registered.
     */
    private var bottomRecyclerViewListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    lateinit var mVinCarInfoLayout: ConstraintLayout

    lateinit var bottomRecyclerView: RecyclerView

    lateinit var shadowImageView: ImageView
    lateinit var mVinTextView: TextView
    lateinit var mCarInfoTextView: TextView

    /**
     * Lifecycle driven only by this view's own attach, detach and visibility callbacks, not by a
     * fragment or activity.
     */
    private val mRegistry = LifecycleRegistry(this)

    /**
     * Held as fields so that the same instances can be passed to removeObserver on detach.
     */
    private val mCarInfoObserver = Observer<String> { t -> setCarInfoPath(t) }
    private val mVinObserver = Observer<String> { t -> setVin(t) }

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
        LayoutInflater.from(context).inflate(R.layout.layout_bottom_button_new_view, this, true)
        mVinCarInfoLayout = findViewById(R.id.vin_car_info_layout)
        bottomRecyclerView = findViewById(R.id.bottom_recyclerView)
        shadowImageView = findViewById(R.id.imageView_shadow)
        // The third argument reverses the layout order, and the shadow listener below casts back
        // to this manager type.
        bottomRecyclerView.layoutManager = WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
        mVinTextView = findViewById(R.id.tv_vin)
        mCarInfoTextView = findViewById(R.id.tv_car_info)

        // 列表最后一项可见时隐藏阴影
        bottomRecyclerViewListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Runs after every layout pass, and with no adapter the shadow is left as it is.
                // With 6 buttons, a last visible position of 5 hides the shadow and 4 shows it;
                // with an empty adapter, a reported -1 equals itemCount - 1 and also hides it.
                if (bottomRecyclerView.adapter != null) {
                    val lastVisibleItem = (bottomRecyclerView.layoutManager as WrapContentLinearLayoutManager).findLastVisibleItemPosition()
                    if (lastVisibleItem == bottomRecyclerView.adapter!!.itemCount - 1) {
                        shadowImageView.setVisibility(GONE)
                    } else {
                        shadowImageView.setVisibility(VISIBLE)
                    }
                }

            }

        }
        bottomRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(bottomRecyclerViewListener)

        // Skipped in the layout editor. Observing here and again on attach adds nothing extra,
        // because LiveData ignores a repeated observe of the same observer with the same owner,
        // and values only arrive once the registry reaches started.
        if (!isInEditMode) {
            YSCarInfoAndroid.getInstance().catInfoPathLiveData.observe(this, mCarInfoObserver)

            YSCarInfoAndroid.getInstance().vinLiveData.observe(this, mVinObserver)
        }
        // Fills both text views at once instead of waiting for a LiveData delivery.
        refresh()
    }

    /**
     * Unregisters the layout listener and replaces the item click handler with a no-op. An adapter
     * must already be set, because the cast does not accept null.
     */
    fun clearListener() {
        bottomRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(bottomRecyclerViewListener)
        bottomRecyclerViewListener = null
        (bottomRecyclerView.adapter as UIButtonAdapter).setOnItemClickListener { _, _, _ ->
        }
    }

    override fun getLifecycle(): Lifecycle {
        return mRegistry
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Moves only to CREATED, so the observers stay inactive until the window becomes visible
        // and ON_START arrives.
        mRegistry.currentState = Lifecycle.State.CREATED
        if (!isInEditMode) {
            YSCarInfoAndroid.getInstance().catInfoPathLiveData.observe(this, mCarInfoObserver)
            YSCarInfoAndroid.getInstance().vinLiveData.observe(this, mVinObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Both observers are removed here and added again when the view is attached.
        mRegistry.currentState = Lifecycle.State.CREATED
        if (!isInEditMode) {
            YSCarInfoAndroid.getInstance().catInfoPathLiveData.removeObserver(mCarInfoObserver)
            YSCarInfoAndroid.getInstance().vinLiveData.removeObserver(mVinObserver)
        }
        // Empties the button list on every detach, so data must be set again after reattaching;
        // this also needs an adapter to be present.
        getAdapter().setData(Vector<UIButtonBean>())
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // VISIBLE moves the registry to resumed and re-reads both values; INVISIBLE and GONE both
        // step it back through pause and stop.
        when (visibility) {
            VISIBLE -> {
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                refresh()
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

    /**
     * 获取按钮适配器
     */
    fun getAdapter(): UIButtonAdapter {
        // Requires that a UIButtonAdapter was set through setAdapter, since the cast accepts
        // neither null nor another type.
        return bottomRecyclerView.adapter as UIButtonAdapter
    }

    /**
     * Reads the current values directly, which covers changes made while the observers were
     * inactive.
     */
    fun refresh() {
        if (!isInEditMode) {
            var vin = YSCarInfoAndroid.getInstance().GetVIN()
            setVin(vin)

            var path = YSCarInfoAndroid.getInstance().GetCarInfoPath()
            setCarInfoPath(path)
        }
    }

    fun setAdapter(adapter: UIButtonAdapter) {
        bottomRecyclerView.adapter = adapter
    }

    /**
     * 更新车型信息
     */
    fun setCarInfoPath(carInfo: String) {
        // setText replaces the label and append adds the value, so repeated calls never stack
        // text. An empty value shows a dash, as in "车辆信息: - ", and a path "A/B" gives "车辆信息:A/B".
        if (carInfo.isEmpty()) {
            var tip = ("车辆信息:")
            val tipSpanS: Spannable = SpannableString(tip)
            tipSpanS.setSpan(ForegroundColorSpan(resources.getColor(R.color.ys_color_main)), 0, tipSpanS.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mCarInfoTextView.setText(tipSpanS)

            var data = " - "
            val dataSpanS: Spannable = SpannableString(data)
            dataSpanS.setSpan(ForegroundColorSpan(resources.getColor(R.color.ys_color_func_text)), 0, dataSpanS.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mCarInfoTextView.append(dataSpanS)
        } else {
            val tip = ("车辆信息:")
            val tipSpanS: Spannable = SpannableString(tip)
            tipSpanS.setSpan(ForegroundColorSpan(resources.getColor(R.color.ys_color_main)), 0, tipSpanS.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mCarInfoTextView.setText(tipSpanS)

            val dataSpanS: Spannable = SpannableString(carInfo)
            dataSpanS.setSpan(ForegroundColorSpan(resources.getColor(R.color.ys_color_func_text)), 0, dataSpanS.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mCarInfoTextView.append(dataSpanS)
        }
    }

    /**
     * 更新VIN
     */
    fun setVin(vin: String) {
        // Follows the same label-then-value layout as setCarInfoPath, so an empty VIN reads "VIN:
        // - " and each call rewrites the whole text.
        if (vin.isEmpty()) {
            val tip = ("VIN:")
            val tipSpanS: Spannable = SpannableString(tip)
            tipSpanS.setSpan(ForegroundColorSpan(resources.getColor(R.color.ys_color_main)), 0, tipSpanS.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mVinTextView.setText(tipSpanS)

            val data = " - "
            val dataSpanS: Spannable = SpannableString(data)
            dataSpanS.setSpan(ForegroundColorSpan(resources.getColor(R.color.ys_color_func_text)), 0, dataSpanS.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mVinTextView.append(dataSpanS)
        } else {
            val tip = ("VIN:")
            val tipSpanS: Spannable = SpannableString(tip)
            tipSpanS.setSpan(ForegroundColorSpan(resources.getColor(R.color.ys_color_main)), 0, tipSpanS.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mVinTextView.setText(tipSpanS)

            val dataSpanS: Spannable = SpannableString(vin)
            dataSpanS.setSpan(ForegroundColorSpan(resources.getColor(R.color.ys_color_func_text)), 0, dataSpanS.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            mVinTextView.append(dataSpanS)
        }
    }
}
