/*
 * Builds a status-style top bar showing a title, a brand name with a short version, a VCI
 * Bluetooth connection icon, a network strength icon, the VIN and the car-info path. It acts as
 * its own LifecycleOwner: attaching to a window sets CREATED, window visibility drives
 * START/RESUME and PAUSE/STOP, and detaching sets DESTROYED, which gates the LiveData observers
 * set up in init. Connection changes arrive through RxBus events and a network-status listener,
 * both registered in init and removed on detach, and refresh re-reads everything when the window
 * becomes visible.
 */
package cn.selranix.youshengpad2.ui.topview

import android.content.Context
import android.net.wifi.WifiManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.config.ConfigLoader
import cn.selranix.youshengpad2.ui.YSCarInfoAndroid

import app.log2.LogUtils
import app.data.DefaultHolder
import app.bluetooth.BluetoothService

import com.blankj.utilcode.util.NetworkUtils
import com.car.lanrovia.base.view.TitleBar
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.talmedex.base.utils.ApplicationUtils

open class UINewTopView : ConstraintLayout, LifecycleOwner {
    companion object {
        private const val TAG = "UINewTopView"
        const val functionName = "functionName"
    }

    private lateinit var titleBar: TitleBar
    private lateinit var imageVCIState: ImageView
    private lateinit var tvVoltage: TextView
    private lateinit var tvBrandName: TextView
    private lateinit var imageNetwork: ImageView
    lateinit var carInfoView: ConstraintLayout
    lateinit var infoView: ConstraintLayout
    private lateinit var tvVin: TextView
    private lateinit var tvCarInfo: TextView

    /**
     * This registry is the owner passed to observe(); LiveData delivers to those observers only
     * while the state is at least STARTED, that is after the window has become visible.
     */
    private val mRegistry = LifecycleRegistry(this)
    /**
     * True only between registration in init and the first detach, so unregistering happens at
     * most once per registration; it stays false when init returns early.
     */
    private var listenersRegistered = false

    var functionName: String = ""
        set(value) {
            field = value
            titleBar.setTitle(value)
        }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        val v = LayoutInflater.from(context).inflate(R.layout.view_top_layout, this, true)
        titleBar = v.findViewById(R.id.title_view)
        imageVCIState = v.findViewById(R.id.iv_vci)
        tvVoltage = v.findViewById(R.id.tv_voltage)
        tvBrandName = v.findViewById(R.id.tv_brand)
        imageNetwork = v.findViewById(R.id.iv_network)
        carInfoView = v.findViewById(R.id.car_info_view)
        infoView = v.findViewById(R.id.info_view)
        tvVin = v.findViewById(R.id.tv_vin)
        tvCarInfo = v.findViewById(R.id.tv_car_info)
        // Without the car-info singleton, init stops here, so no brand text, observers, refresh or
        // listener registration happen.
        val ysCarInfoAndroid = YSCarInfoAndroid.getInstance() ?: return

        val vehicleName = ysCarInfoAndroid.GetVehicleName()
        val vehicle2nd = ConfigLoader.getVehicle2nd(vehicleName)
        // The brand name is looked up by the exact language code, then by its lowercase form (e.g.
        // "EN", then "en"); if both miss, it shows as empty, giving text like "(V10.1)".
        var carName = vehicle2nd.carName.get(ysCarInfoAndroid.GetLanguage())
        if (null == carName) {
            carName = vehicle2nd.carName.get(ysCarInfoAndroid.GetLanguage().lowercase())
        }
        val version2rd = vehicle2nd.version_2rd
        tvBrandName.text = (carName ?: "") + "(V" + cutVersionString(version2rd) + ")"

        // Kotlin runs property initializers such as networkListener before any secondary
        // constructor body, so the listener registered below already exists.
        initBluetoothData()
        refresh()
        //订阅事件
        RxBus.get().register(this)
        //网络监听
        NetworkUtils.registerNetworkStatusChangedListener(networkListener)
        listenersRegistered = true
    }

    private fun initBluetoothData() {
        setVCIState()
        // These observers are added while the registry is still INITIALIZED; they start receiving
        // path and VIN updates once the window is visible and stop when detach moves the state to
        // DESTROYED.
        YSCarInfoAndroid.getInstance().catInfoPathLiveData.observe(this) {
            setCarInfoPath(it)
        }
        YSCarInfoAndroid.getInstance().vinLiveData.observe(this) {
            setVin(it)
        }
    }

    private fun setCarInfoPath(path: String)
    {
        if (path.isEmpty()) {
            tvCarInfo.text = "车辆信息: - "
        } else {
            tvCarInfo.text = "车辆信息: $path"
        }
    }

    private fun setNetwork() {
        val networkConnected = NetworkUtils.isConnected()
        if (networkConnected) {
            // RSSI bands: below -70 dBm is weak, -70 to -51 is normal, and -50 or above is strong;
            // e.g. -60 shows wifi_nomal and -50 shows wifi_strong. Any connected network that is
            // not Wi-Fi shows the full cellular icon, whatever its signal.
            if (NetworkUtils.isWifiConnected()) {
                val wifiManager =
                    ApplicationUtils.instance.application.getSystemService(
                        Context.WIFI_SERVICE
                    ) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                if (wifiInfo.rssi < -70)
                {
                    imageNetwork.setImageResource(R.mipmap.wifi_weak)
                }
                else if (wifiInfo.rssi < -50 && wifiInfo.rssi >= -70)
                {
                    imageNetwork.setImageResource(R.mipmap.wifi_nomal)
                }
                else
                {
                    imageNetwork.setImageResource(R.mipmap.wifi_strong)
                }
            } else {
                imageNetwork.setImageResource(R.mipmap.iv_cellular_full)
            }
        } else {
            imageNetwork.setImageResource(R.mipmap.network_unknown)
        }
    }

    /**
     * 设置VCI蓝牙连接状态图标
     */
    private fun setVCIState() {
        // The connection flag is read on each call instead of being cached, so the RxBus handlers
        // only need to call this to stay current.
        val connect = BluetoothService.getInstance().isDeviceConnected
        if (connect) {
            imageVCIState.setImageResource(R.mipmap.vci_connect)
        } else {
            imageVCIState.setImageResource(R.mipmap.vci_disconnect)
        }
    }

    private fun setVin(vin: String) {
        if (vin.isEmpty()) {
            tvVin.text = "VIN: - "
        } else {
            tvVin.text = "VIN: $vin"
        }
    }

    private fun setVoltage(voltage: Long) {
    }

    /**
     * 剪切版本号：V10.1.12.1234 -> V10.1
     */
    fun cutVersionString(versionString: String): String {
        // Keeps the first two dot-separated parts: "10.1.12.1234" gives "10.1", "7" gives "7.0",
        // and an empty string splits into one empty part and gives ".0".
        val versionArray = versionString.split(".")
        return when (versionArray.size) {
            0 -> {
                "V0.0"
            }

            1 -> {
                "${versionArray[0]}.0"
            }

            else -> {
                "${versionArray[0]}.${versionArray[1]}"
            }
        }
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
        mRegistry.currentState = Lifecycle.State.DESTROYED
        if (listenersRegistered) {
            listenersRegistered = false
            //反订阅事件
            RxBus.get().unregister(this)
            //移除网络状态监听
            NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
        }
    }

    /**
     * Both handlers ignore the holder payload and re-query BluetoothService; MAIN_THREAD delivery
     * lets them change the ImageView directly.
     */
    @Subscribe(tags = [Tag("OBD_CONNECT_DID_SUCCESS")], thread = EventThread.MAIN_THREAD)
    fun onRxBusOBDConnectDidSucceedEvent(holder: DefaultHolder) {
        LogUtils.info(TAG, "onRxBusOBDConnectDidSucceedEvent")
        setVCIState()
    }

    @Subscribe(tags = [Tag("OBD_DISCONNECT")], thread = EventThread.MAIN_THREAD)
    fun onRxBusOBDDisconnect(holder: DefaultHolder) {
        LogUtils.info(TAG, "onRxBusOBDDisconnect")
        setVCIState()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Becoming VISIBLE steps through START and then RESUME and re-reads all status, which
        // covers changes missed while hidden; hiding steps back through PAUSE and then STOP.
        when (visibility) {
            VISIBLE -> {
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                refresh()
            }

            GONE, INVISIBLE -> {
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                mRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            }
        }
    }

    /**
     * 刷新status bar
     */
    fun refresh() {
        // In the layout editor the singletons are not consulted, so the preview keeps whatever the
        // inflated layout shows.
        if (isInEditMode) {
            return
        }
        setNetwork()
        setVCIState()

        // The network and VCI icons update even when the car-info singleton is absent; only the
        // VIN and path depend on it.
        val ysCarInfoAndroid = YSCarInfoAndroid.getInstance()
        if (ysCarInfoAndroid == null) {
            return
        }

        val vin = ysCarInfoAndroid.GetVIN()
        setVin(vin)

        val carInfoPath = ysCarInfoAndroid.GetCarInfoPath()
        setCarInfoPath(carInfoPath)
    }

    //网络状态监听
    private var networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        // Any connect or disconnect re-evaluates the icon from scratch, so the network type
        // argument is not needed.
        override fun onConnected(networkType: NetworkUtils.NetworkType) {
            setNetwork()
        }

        override fun onDisconnected() {
            setNetwork()
        }
    }

    fun setTitleBarLeftImageListener(onClickListener: OnClickListener?) {
        // A null listener still installs a click handler, which then does nothing on a tap.
        titleBar.setLeftImageListener {
            onClickListener?.onClick(it)
        }
    }

    fun clearListener() {
    }


}
