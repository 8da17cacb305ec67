/*
 * Renders a top bar that shows a function name, a brand label with a shortened version taken from
 * config lookups on the current vehicle, and the current function path. The view is its own
 * LifecycleOwner. Window attach, visibility and detach move its registry through lifecycle states,
 * so the LiveData observer added in init only delivers path updates while the bar's window is
 * visible. Every path update goes through setFunctionPath, which shows either a static or a
 * marquee text view depending on the rendered width. functionName and functionNameRich share one
 * TextView, and whichever was set last is shown.
 */
package cn.selranix.youshengpad2.ui.topview

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import ca.Keep2
import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.common.view.MarqueeTextView
import cn.selranix.youshengpad2.common.view.goneView
import cn.selranix.youshengpad2.common.view.showView
import cn.selranix.youshengpad2.config.ConfigLoader
import cn.selranix.youshengpad2.ui.YSCarInfoAndroid
import com.blankj.utilcode.util.ConvertUtils
import java.util.Locale

class UITopView : ConstraintLayout, LifecycleOwner {
    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private lateinit var imageVCIState: ImageView
    private lateinit var imageBrand: ImageView
    private lateinit var imageVoltage: ImageView

    private var tvFunctionName: TextView? = null
    private lateinit var tvFunctionBackgroundPath: TextView
    private lateinit var tvFunctionPath: MarqueeTextView
    private lateinit var tvVoltage: TextView
    private lateinit var tvBrandName: TextView
    private lateinit var shadowImageView: ImageView

    @Keep2
    companion object {
        private const val TAG = "UITopView"
        const val functionName = "functionName"
        const val functionPath = "functionPath"
    }

    /**
     * Keeps the first two dot-separated parts and pads a single part: "4.21.7" gives "4.21", and
     * "3" gives "3.0".
     */
    fun cutVersionString(versionString: String): String {
        val versions = versionString.split(".")
        return when (versions.size) {
            0 -> {
                "V0.0"
            }

            1 -> {
                versions[0] + ".0"
            }

            else -> {
                versions[0] + "." + versions[1]
            }

        }
    }

    private val mRegistry: LifecycleRegistry = LifecycleRegistry(this)

    /**
     * The null check covers any assignment made before init has looked up the TextView; otherwise
     * the text is applied at once.
     */
    var functionNameRich: SpannableStringBuilder? = null
        set(value) {
            field = value
            if (tvFunctionName != null) {
                tvFunctionName!!.text = value
            }
        }

    /**
     * Clears functionNameRich so that the plain string is what init or a later read picks, not a
     * stale rich value.
     */
    var functionName: String = ""
        set(value) {
            field = value
            functionNameRich = null
            if (tvFunctionName != null) {
                tvFunctionName!!.text = value
            }
        }

    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_top, this, true)

        imageVCIState = findViewById(R.id.image_vci_state)
        imageBrand = findViewById(R.id.image_brand)
        imageVoltage = findViewById(R.id.ic_voltage)
        tvFunctionName = findViewById(R.id.tv_function_name)
        tvFunctionBackgroundPath = findViewById(R.id.tv_function_background_path)
        tvFunctionPath = findViewById(R.id.tv_function_path)
        tvVoltage = findViewById(R.id.tv_voltage)

        tvBrandName = findViewById(R.id.tv_brand_name)

        shadowImageView = findViewById(R.id.imageView_shadow)
        // Rich text takes priority over the plain name when both could apply.
        if (functionNameRich == null)
            tvFunctionName!!.text = functionName
        else
            tvFunctionName!!.text = functionNameRich

        imageVoltage.setImageResource(R.mipmap.icon_battery_full)

        // With no instance, the brand views keep their layout visibility, and no observer or
        // refresh is set up.
        val instance = YSCarInfoAndroid.getInstance()
        if (instance == null) {
            return
        }

        tvBrandName.visibility = View.VISIBLE
        imageBrand.visibility = View.VISIBLE

        val vehicleName: String = YSCarInfoAndroid.getInstance().GetVehicleName()

        val vehicle2nd = ConfigLoader.getVehicle2nd(vehicleName)
        // Tries the language code as returned first, then its lowercase form; for example "EN" and
        // then "en".
        var carName = vehicle2nd.carName[YSCarInfoAndroid.getInstance().GetLanguage()]
            ?: vehicle2nd.carName[YSCarInfoAndroid.getInstance().GetLanguage().lowercase(Locale.ROOT)]
        var version = vehicle2nd.version

        // A missing name hides the label and icon, but the text below is still assigned.
        if (carName == null) {
            tvBrandName.visibility = GONE
            imageBrand.visibility = GONE
        }

        // For example, version "4.21.7" and name "Car" show as "Car(V4.21)".
        version = cutVersionString(version)
        tvBrandName.text = "$carName(V${version})"

        ConfigLoader.getVehiclePath(
            YSCarInfoAndroid.getInstance().GetVehicleName()
        )

        ConfigLoader.getVehicleInsideName(
            YSCarInfoAndroid.getInstance().GetVehicleName()
        )

        imageBrand.setImageResource(2131231081)

        // isInEditMode is true in the layout preview, where the instance and its LiveData are not
        // touched.
        if (isInEditMode.not()) {
            // The observer is bound to this view's own registry, so it is removed when the view
            // detaches.
            YSCarInfoAndroid.getInstance().functionPathLiveData.observe(this, Observer<String> {
                setFunctionPath(it)
            })
        }
        refresh()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // CREATED keeps the observer registered but inactive until the window becomes visible.
        mRegistry.currentState = Lifecycle.State.CREATED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // DESTROYED makes LiveData drop every observer registered with this owner.
        mRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        when (visibility) {
            VISIBLE -> {
                // Events are sent in lifecycle order, START before RESUME. refresh then reads the
                // path straight from the instance, not from the LiveData.
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                refresh()
            }

            INVISIBLE, GONE -> {
                // PAUSE then STOP brings the registry back to CREATED, which stops delivery while
                // the window is hidden.
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }

    override fun getLifecycle(): Lifecycle {
        return mRegistry
    }

    //刷新当前功能路径
    fun refresh() {
        // Does the same edit-mode and instance guards as init before it reads the path.
        if (isInEditMode.not()) {
            if (YSCarInfoAndroid.getInstance() == null) {
                return
            }
            val getCurrentFunctionPathString: String =
                YSCarInfoAndroid.getInstance().GetFunctionPath()
            setFunctionPath(getCurrentFunctionPathString)
        }
    }

    fun setFunctionPath(tempFunctionPath: String) {
        // Both views get the same text. The static view's paint is used for measuring even when
        // that view is about to be hidden.
        tvFunctionPath.text = tempFunctionPath
        tvFunctionBackgroundPath.text = tempFunctionPath
        val tvFunctionPathPaint = tvFunctionBackgroundPath.paint
        // The rendered width of the path goes through ConvertUtils.px2dp, and above 650 the marquee view
        // replaces the static one, so a long path scrolls instead of being cut off.
        val dp = ConvertUtils.px2dp(tvFunctionPathPaint.measureText(tvFunctionBackgroundPath.text.toString()))
        // For example, a path measuring 700 dp shows the scrolling view, while one measuring 400
        // dp stays in the static view.
        if (dp > 650) {
            tvFunctionPath.showView()
            tvFunctionBackgroundPath.goneView()
            tvFunctionPath.startMarquee()
        } else {
            tvFunctionPath.goneView()
            tvFunctionBackgroundPath.showView()
        }
    }

    private fun setVoltage(voltage: Long) {
    }

    fun clearListener() {
    }
}
