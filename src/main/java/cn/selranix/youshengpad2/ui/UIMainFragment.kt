/*
 * Hosts one diagnostic session. It reads route extras, works out the library, database, log and
 * temp paths for the chosen vehicle or entry, and starts the engine from YSSDKAndroidHelper on a
 * worker thread. While the engine runs, it hands UI delegates to show and message-box delegates to
 * showMessageBox, which pick or build a child fragment and switch the visible one inside
 * mainFrameLayout. Message-box answers go back through nowMessageBoxReturnCode and a semaphore
 * that getMessageBoxResultCode waits on. When start returns, or the user exits from the home
 * button or an OBD disconnect arrives, dismiss finishes the activity and stops the engine.
 */
package cn.selranix.youshengpad2.ui

import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.car.lanrovia.utils.DialogUtils
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.talmedex.base.base.BaseFragment
import app.data.DefaultHolder
import app.log2.LogUtils
import app.storage.PadMMKVManager
import cn.selranix.youshengpad2.config.ConfigLoader
import cn.selranix.youshengpad2.module.dialog.BaseDialog
import cn.selranix.youshengpad2.module.dialog.CommonTwoButtonDialog
import cn.selranix.youshengpad2.module.dialog.TipsLoadingDialog
import cn.selranix.youshengpad2.ui.autoscan.UIAutoScanDelegate
import cn.selranix.youshengpad2.ui.blankfragment.UIBlankFragment
import cn.selranix.youshengpad2.ui.car.UIVehicleSelectDelegate
import cn.selranix.youshengpad2.ui.combobox.UIComboBoxDelegate
import cn.selranix.youshengpad2.ui.dtclist.UIDTCListDelegate
import cn.selranix.youshengpad2.ui.dtclist.newVersion.UIDTCReportDelegate
import cn.selranix.youshengpad2.ui.extendedlist.UIExtendedListDelegate
import cn.selranix.youshengpad2.ui.gridlist.UIGridListDelegate
import cn.selranix.youshengpad2.ui.input.UIInputDelegate
import cn.selranix.youshengpad2.ui.longcode.UILongCodeDelegate
import cn.selranix.youshengpad2.ui.menulist.UIMenuListDelegate
import cn.selranix.youshengpad2.ui.messagebox.UIMessageBoxCountDownFragment
import cn.selranix.youshengpad2.ui.messagebox.UIMessageBoxDelegate
import cn.selranix.youshengpad2.ui.messagebox.UIMessageBoxMultipleButtonFragment
import cn.selranix.youshengpad2.ui.messagebox.UIMessageBoxProgressDialogFragment
import cn.selranix.youshengpad2.ui.readvin.UICarReadVinDelegate
import cn.selranix.youshengpad2.ui.selectmenulist.UISelectMenuListDelegate
import cn.selranix.youshengpad2.ui.topview.UINewTopView
import cn.selranix.youshengpad2.ui.vehicleinfo.UIVehicleInfoListDelegate
import cn.selranix.youshengpad2.ui.versioninfo.UIVersionListDelegate
import cn.selranix.ysandroidsdk.YSSDKAndroidHelper
import cn.selranix.ysandroidsdk.ysui.UIActiveTestInterface
import cn.selranix.ysandroidsdk.ysui.UIBaseInterface
import cn.selranix.ysandroidsdk.ysui.UIDataStreamInterface
import me.yokeyword.fragmentation.anim.FragmentAnimator
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.Semaphore
import kotlin.concurrent.thread

@Route(path = "/app/func_engine_jni/main_fragment")
class UIMainFragment : BaseFragment() {

    // 当前正在显示的Delegate
    private var currentDelegate: UIBaseInterface? = null

    // 停止前赋值，重启后响应赋值
    private var resumeDelegate: UIBaseInterface? = null

    companion object {
        private const val TAG = "UIMainFragment"

        const val isShowTopViewFlag = "isShowTopViewFLAG"

        const val isShowBottomViewFlag = "isShowBottomViewFLAG"

        const val isShowBottomVINCarInfoFlag = "isShowBottomVINCarInfoFLAG"
        /**
         * Key for the value that becomes mEntryName; initData looks it up in UIEntryConfig only
         * when mVehicleName is empty.
         */
        const val VehicleCode = "VehicleCode"

        /**
         * Key for mVehicleName; a non-empty value selects the ConfigLoader second-level vehicle
         * branch in initData.
         */
        const val VehicleName = "VehicleName"
        const val FunctionModel = "FunctionModel"

        /**
         * Key for a string map; initData reads its "functionName" entry into the top view title.
         */
        const val TopViewConfig = "TopViewConfig"

        const val BrandName = "BrandName"

        /**
         * Set in initData and cleared in onDestroy; the weak reference gives companion-level
         * access to the fragment without keeping it alive.
         */
        lateinit var funcEngineJNIMainFragmentWeakReference: WeakReference<UIMainFragment>

        /*
         * 递归查询文件
         */
        private fun deepCopy(srcDir: String, dstDir: String, recursionCount: Int) {
            // recursionCount is a depth budget: each directory level spends one, and zero stops
            // before anything is created. With 2, the source root and its direct subdirectories
            // are copied; their children are called with 0 and return at once.
            if (recursionCount == 0) {
                return
            }
            Log.i(TAG, "deepCopy Dir: $srcDir")
            // 首先判断目标目录是否存在，不存在则创建该目标目录
            val result = FileUtils.createOrExistsDir(dstDir)
            // A failed directory creation is only logged, and the copies below then fail and are
            // logged one by one.
            if (!result) {
                Log.i(TAG, "createOrExistsDir $dstDir failed!")
            }

            // Each destination directory gets an empty .nomedia marker, created only when it is
            // absent.
            val noMediaFile = dstDir + File.separator + ".nomedia"
            if (!FileUtils.isFileExists(noMediaFile)) {
                FileUtils.createOrExistsFile(File(noMediaFile))
            }

            // Only .so files are copied, and other files are skipped. srcDir and dstDir must end
            // with a separator, because child names are appended to them directly.
            FileUtils.listFilesInDir(srcDir).forEach {
                if (it.extension == "so") {
                    //如果是文件
                    val dstItem = File(dstDir + it.name)
                    Log.i(TAG, "deepCopy File copy: ${it.absolutePath}")
                    // A failed copy is logged and does not stop the loop.
                    if (!FileUtils.copy(it, dstItem)) {
                        Log.i(TAG, "deepCopy File copy failed: ${it.absolutePath}")
                    }
                } else {
                    // A directory whose absolute path contains youshengpad/Vehicle is never
                    // entered, whatever depth budget remains.
                    if (it.isDirectory && !it.absolutePath.contains("youshengpad/Vehicle")) {
                        // The trailing separators keep the ends-with-separator rule true for the
                        // recursive call.
                        val src = srcDir + it.name + File.separator
                        val dst = dstDir + it.name + File.separator
                        deepCopy(src, dst, recursionCount - 1)
                    } //如果是文件夹，递归调用
                }
            }
        }

        /**
         * Mirrors .so files from external storage into the app's private files directory: first
         * the youshengpad tree two levels deep, then the ConfigLoader vehicle diagnosis tree three
         * levels deep. The entry branch of initData later loads its libraries from the first
         * target.
         */
        fun initSO() {
            var srcPath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "youshengpad" + File.separator
            var dstPath = Utils.getApp().filesDir.absolutePath + File.separator + "youshengpad" + File.separator
            deepCopy(srcPath, dstPath, 2)
            srcPath = Environment.getExternalStorageDirectory().absolutePath + File.separator + ConfigLoader.configRootPath + ConfigLoader.vehicleDiagRootPath
            dstPath = Utils.getApp().filesDir.absolutePath + File.separator + ConfigLoader.configRootPath + ConfigLoader.vehicleDiagRootPath
            deepCopy(srcPath, dstPath, 3)
        }
    }

    /**
     * Value of the vehicle's carName map under "cn", read in initData; null when that entry is
     * missing.
     */
    var diagName: String? = null

    /**
     * Per-vehicle temp directory created in initData and passed as the last argument to start.
     */
    var tempVehicleFilePath: String? = null

    /**
     * Log directory created in initData; dismiss flushes it only when it is non-null.
     */
    var logPath: String? = null

    /**
     * ARouter fills this from the route extra; showWithUrl copies this flag and the next two onto
     * each newly created fragment.
     */
    @JvmField
    @Autowired(name = "isShowTopViewFLAG")
    var isShowTopView = 0

    @JvmField
    @Autowired(name = "isShowBottomViewFLAG")
    var isShowBottomView = 0

    @JvmField
    @Autowired(name = "isShowBottomVINCarInfoFLAG")
    var isShowBottomVINCarInfo = 0

    @JvmField
    @Autowired(name = VehicleCode)
    var mEntryName: String = ""

    @JvmField
    @Autowired(name = VehicleName)
    var mVehicleName: String = ""

    @JvmField
    @Autowired(name = FunctionModel)
    var mFunctionModel: String = ""

    /**
     * Stays an empty map when the route carries no value; initData also handles null.
     */
    @JvmField
    @Autowired(name = TopViewConfig)
    var mTopViewConfig: Map<String, String>? = LinkedHashMap()

    @JvmField
    @Autowired(name = BrandName)
    var mBrandName: String = ""

    // 管理一些碎片与当前fragment同生命周期的Fragment
    var mMessageBoxFragmentMap: MutableMap<String, UIDiagBaseFragment> = LinkedHashMap()
    /**
     * Pending delayed message-box dismiss tasks; showMessageBox cancels and empties all of them
     * before it shows a box.
     */
    var mMessageBoxDismissTaskList: MutableList<ThreadUtils.SimpleTask<String>> = ArrayList()

    // 当前正在显示的messagebox类型
    var nowMessageBoxType: Long = 0L

    /**
     * Set once by exitFunctionExecution. After that, showWithUrl loads no new fragments, and a
     * second exit request only shows the loading dialog again.
     */
    var forceStop = false

    /**
     * True between onStop and the next onResume; while it is set, loadRootFragmentFuncEngine only
     * remembers the delegate.
     */
    private var isStop = false

    lateinit var mTopView: UINewTopView
    var mainFrameLayout: FrameLayout? = null
    var mainLoadingLayout: ConstraintLayout? = null

    /**
     * Fragment shown for a non-main delegate; exitFunctionExecution writes ID_BACK into it when
     * set.
     */
    var uiCurrentFragment: UIDiagBaseFragment? = null

    /**
     * Fragment last shown for a main delegate or a message box; showWithUrl skips reloading when
     * the delegate's fragment is already this one.
     */
    var uiCurrentNativeFragment: UIDiagBaseFragment? = null

    /**
     * Next index handed to loadMultipleRootFragment. initMessageBoxFragment uses 0 to 3, so the
     * first delegate loaded afterwards gets 4.
     */
    private var fragmentCount = 0

    protected override fun getLayoutId(): Int {
        return R.layout.ui_fragment_main
    }

    protected override fun initView() {
        // Must run first so the @Autowired fields hold route values before initData reads them.
        ARouter.getInstance().inject(this)

        // Zero animation resources, so fragment switches are not animated.
        setFragmentAnimator(FragmentAnimator(0, 0))

        mainLoadingLayout = findViewById(R.id.mainLoadingLayout)
        mTopView = findViewById(R.id.top_view)
        mainFrameLayout = findViewById(R.id.mainFrameLayout)

        // Hidden until loadRootFragmentFuncEngine shows the first page and hides
        // mainLoadingLayout.
        mainFrameLayout?.visibility = View.INVISIBLE

        // Tapping the title bar's left image asks for confirmation before leaving the running
        // function.
        mTopView.setTitleBarLeftImageListener {
            clickToolBarHomeButton()
        }
    }

    /**
     * Has no body, so calling it has no effect.
     */
    fun clickToolBarBackButton() {

    }

    fun clickToolBarHomeButton() {
        // The null check stops a second tap from stacking another dialog; both buttons reset
        // rootDialog so the next tap can ask again.
        if (rootDialog == null) {

            rootDialog = CommonTwoButtonDialog("提示", "该操作将退出正在执行的功能", "确定", "取消").apply {
                setRightBtnClickListener {
                    // Dismiss failures are swallowed so the reset and the exit below still run.
                    try {
                        rootDialog?.dismissAllowingStateLoss()
                    } catch (_: Exception) {
                    }
                    rootDialog = null
                    // Confirming runs the same exit path as an OBD disconnect.
                    exitFunctionExecution()
                }
                // This button only closes the dialog and leaves the function running.
                setLeftBtnClickListener {
                    try {
                        rootDialog?.dismissAllowingStateLoss()
                    } catch (_: Exception) {
                    }
                    rootDialog = null
                }

            }.show(fragmentManager)
        }
    }

    private fun exitFunctionExecution() {
        try {
            // A fresh loading dialog replaces any earlier one; dismiss later reuses it instead of
            // making another.
            mExitLoadingDialog = TipsLoadingDialog().apply {
                setTips("退出中...")
            }
            // Failures while showing the dialog are ignored so the stop request below still runs.
            if (parentFragment != null) {
                mExitLoadingDialog?.run { show(requireFragmentManager(), "") }

            } else {
                mExitLoadingDialog?.run { show(requireFragmentManager(), "") }

            }

        } catch (e: Exception) {
        }

        // The stop request is sent only once. It does not call dismiss; it makes the engine back
        // out by answering ID_BACK.
        if (!forceStop) {
            YSCarInfoAndroid.getInstance().setIsHomeExit(true)
            forceStop = true
            // A non-main page takes the back code. Otherwise the current main delegate's fragment
            // takes it and the message-box code is set too, and that setter releases a permit that
            // wakes a thread blocked in getMessageBoxResultCode.
            if (uiCurrentFragment != null) {
                uiCurrentFragment!!.nowReturnCode = UIConfig.ID_BACK
            } else {
                currentDelegate?.instanceFragment?.nowReturnCode = UIConfig.ID_BACK
                nowMessageBoxReturnCode = UIConfig.ID_BACK
            }
        }
    }

    var rootDialog: BaseDialog? = null

    @Subscribe(
        tags = [Tag("OBD_DISCONNECT")],
        thread = EventThread.MAIN_THREAD
    )
    /**
     * RxBus delivers OBD_DISCONNECT on the main thread, and the session is left without asking the
     * user.
     */
    fun onRxBusOBDDisconnect(holder: DefaultHolder) {
        LogUtils.info(TAG, "onRxBusOBDDisconnect")

        exitFunctionExecution()

    }

    /**
     * Finds the diagnostic package in one of two ways: by mVehicleName through ConfigLoader, or by
     * mEntryName through UIEntryConfig. Both branches create log/ and tempfile/ directories, set
     * the GBK character set, and start the engine on a new thread that closes the page when start
     * returns.
     */
    protected override fun initData() {

        YSCarInfoAndroid.getInstance().setBrandNameFromOut(mBrandName)

        // A null map or a missing key gives an empty title.
        mTopView.functionName = (
            mTopViewConfig?.getOrDefault("functionName", "") ?: ""
        )

        // Cancelable progress spinner; loadRootFragmentFuncEngine hides it once the first page
        // appears, or dismiss hides it.
        DialogUtils.showProgressCancelable(requireActivity(), true)


        funcEngineJNIMainFragmentWeakReference = WeakReference(this);

        // 进界面重启Diag
        YSSDKAndroidHelper.getInstance().reinit()
        // The engine is marked running before start; the worker thread clears the flag after start
        // returns.
        YSSDKAndroidHelper.getInstance().updateVoltage()
        YSSDKAndroidHelper.getInstance().isRunning = true
        LogUtils.info(TAG, "CurrentFunModelCode:" + mEntryName)
        PadMMKVManager.setCurrentFunModelCode(mEntryName)

        // 进入页面时初始化所有的 messagebox
        initMessageBoxFragment()

        LogUtils.info(TAG, "mVehicleName:" + mVehicleName)
        if (mVehicleName.isNotEmpty()) {
            // The !! means an unknown vehicle name fails here with a NullPointerException before
            // anything starts.
            val singleVehicleWithVehicleName2nd = ConfigLoader.getSingleVehicleFromLinkVehicleWithVehicleName2nd(mVehicleName)!!

            val tmpVehicleWithVehicleName2nd = ConfigLoader.getVehicleInsideName2nd(mVehicleName)

            var config = ConfigLoader.getLinkVehicle2nd(mVehicleName)

            // The linked vehicle's path is preferred for the log directory, and the single
            // vehicle's path is the fallback.
            var logPrefixDir = config?.path

            if (logPrefixDir == null) {
                logPrefixDir = singleVehicleWithVehicleName2nd.path
            }

            var vehicle = ConfigLoader.getVehicle2nd(mVehicleName)
            diagName = vehicle.carName["cn"] as String?

            var logPrefix =
                singleVehicleWithVehicleName2nd.name + "_V" + vehicle.version_2rd;

            // The library path goes through getNativePath and the database path through
            // getExternalPath; both use the same vehicleDiagRootPath plus path/name suffix and end
            // in a separator.
            val soPath = ConfigLoader.getNativePath(ConfigLoader.vehicleDiagRootPath + singleVehicleWithVehicleName2nd.path + File.separator + singleVehicleWithVehicleName2nd.name) + File.separator

            val dbPath = ConfigLoader.getExternalPath(ConfigLoader.vehicleDiagRootPath + singleVehicleWithVehicleName2nd.path + File.separator + singleVehicleWithVehicleName2nd.name) + File.separator

            // Example: logPrefixDir "A" and inside name "B" give vehicleDiagRootPath + "A/B".
            // getExternalPath then resolves it and a separator is added, and log/ and tempfile/
            // are appended to that.
            var vehiclePath = ConfigLoader.vehicleDiagRootPath + logPrefixDir + File.separator + tmpVehicleWithVehicleName2nd

            YSCarInfoAndroid.getInstance().vehicleName = mVehicleName
            YSCarInfoAndroid.getInstance().vehicleInsideName = tmpVehicleWithVehicleName2nd;// 这里需要传递二级目录下的文件夹名称

            vehiclePath = ConfigLoader.getExternalPath(vehiclePath) + File.separator

            logPath = vehiclePath + "log/"

            // 创建log文件夹
            FileUtils.createOrExistsDir(logPath)

            tempVehicleFilePath = vehiclePath + "tempfile/"
            FileUtils.createOrExistsDir(tempVehicleFilePath)

            // The character set is set before start, the same as in the other branch.
            YSSDKAndroidHelper.getInstance().setCharacterSet("GBK")

            LogUtils.info(TAG, "soPath:" + soPath)
            LogUtils.info(TAG, "dbPath:" + dbPath)
            LogUtils.info(TAG, "vehiclePath:" + vehiclePath)
            LogUtils.info(TAG, "logPrefix:" + logPrefix)

            // This branch fixes the library file name and the entry symbol passed to start; the
            // entry branch takes both from uiEntryBean.
            var entryName = "libdiag.so"
            LogUtils.info(TAG, "diagsoName:" + entryName)
            // closeVCI runs first, then start. Once start returns, whether it succeeds or not, the
            // running flag is cleared and dismiss is called from this worker thread.
            thread {
                YSSDKAndroidHelper.getInstance().closeVCI()

                if (YSSDKAndroidHelper.getInstance().start(
                        false, soPath, dbPath, vehiclePath, logPrefix, entryName, "_Z7dllmainv", tempVehicleFilePath
                    )
                ) {
                    LogUtils.info(TAG, "start success")
                } else {
                    LogUtils.info(TAG, "start failed")
                }
                YSSDKAndroidHelper.getInstance().isRunning = false
                dismiss()
            }
        } else {

            // !! throws for an entry name that UIEntryConfig does not know.
            var uiEntryBean = UIEntryConfig.getEntryBean(mEntryName)!!

            LogUtils.info(TAG, "uiEntryBean.vehicleName:" + uiEntryBean.vehicleName)

            YSCarInfoAndroid.getInstance().vehicleName = uiEntryBean.vehicleName

            val sinVehcle = ConfigLoader.getVehicle(uiEntryBean.vehicleName)
            diagName = sinVehcle.carName["cn"] as String?

            LogUtils.info(TAG, "diagName: $diagName")

            // Libraries come from the private files copy made by initSO; the database, log and
            // temp paths stay on external storage.
            var soPath =
                Utils.getApp().filesDir.absolutePath + File.separator + "youshengpad" + File.separator + uiEntryBean.path + File.separator

            var dbPath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "youshengpad" + File.separator + uiEntryBean.path + File.separator

            LogUtils.info(TAG, "dbPath:" + dbPath)

            logPath = dbPath + "log/"

            //创建log文件夹
            FileUtils.createOrExistsDir(logPath)

            tempVehicleFilePath = dbPath + "tempfile/"
            FileUtils.createOrExistsDir(tempVehicleFilePath)

            YSSDKAndroidHelper.getInstance().setCharacterSet("GBK")
            thread {
                YSSDKAndroidHelper.getInstance().closeVCI()

                // Here dbPath serves as both the database path and the vehicle path, with a fixed
                // log prefix.
                if (YSSDKAndroidHelper.getInstance().start(
                        false, soPath, dbPath, dbPath, "123", uiEntryBean.soName, uiEntryBean.entryName, tempVehicleFilePath
                    )
                ) {
                    LogUtils.info(TAG, "start success")
                } else {
                    LogUtils.info(TAG, "start failed")
                }
                YSSDKAndroidHelper.getInstance().isRunning = false
                dismiss()
            }
        }
    }

    fun alert(text: String) {
        ToastUtils.showShort(text)
    }

    /**
     * Copies the named asset to the same file name in the app files directory, 1024 bytes at a
     * time. An IOException is printed and leaves whatever was already written.
     */
    fun copyfile(name: String) {
        try {
            Utils.getApp().assets.open(name).use { inputStream ->
            val outPath = Utils.getApp().filesDir.absolutePath + File.separator + name
            FileOutputStream(outPath).use { outputStream ->
            val buffer = ByteArray(1024)
            while (true) {
                val read = inputStream.read(buffer)
                // read returns -1 at end of stream; any smaller positive count writes only that
                // many bytes.
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
            }
            outputStream.flush()
            outputStream.close()
            inputStream.close()
            }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the blank root and the three shared message-box fragments once per page, keyed in
     * mMessageBoxFragmentMap by their routes. showMessageBox and dismiss look them up by the same
     * strings, so the keys must stay identical.
     */
    private fun initMessageBoxFragment() {
        // The blank fragment takes index 0 and is not kept in the map.
        val blankFragment = ARouter.getInstance()
            .build("/app/func_engine_jni/BlankFragment")
            .navigation() as UIBlankFragment
        // 加载空白根Fragment
        loadMultipleRootFragment(R.id.mainFrameLayout, fragmentCount++, blankFragment)

        // 多按钮messagebox
        val mMessageBoxFragment = ARouter.getInstance()
            .build("/app/func_engine_jni/MessageBox_Multiple_Button")
            .navigation() as UIMessageBoxMultipleButtonFragment
        mMessageBoxFragmentMap.put("/app/func_engine_jni/MessageBox_Multiple_Button", mMessageBoxFragment)
        loadMultipleRootFragment(R.id.mainFrameLayout, fragmentCount++, mMessageBoxFragment)

        // 进度条messagebox
        val uiMessageBoxProgressDialogFragment = ARouter.getInstance()
            .build("/app/func_engine_jni/MessageBox_Progress_Dialog")
            .navigation() as UIMessageBoxProgressDialogFragment
        mMessageBoxFragmentMap.put("/app/func_engine_jni/MessageBox_Progress_Dialog", uiMessageBoxProgressDialogFragment)
        loadMultipleRootFragment(R.id.mainFrameLayout, fragmentCount++, uiMessageBoxProgressDialogFragment)

        // 倒计时messagebox
        val uiMessageBoxCountDownFragment = ARouter.getInstance()
            .build("/app/func_engine_jni/MessageBox_Countdonw")
            .navigation() as UIMessageBoxCountDownFragment
        mMessageBoxFragmentMap.put("/app/func_engine_jni/MessageBox_Countdonw", uiMessageBoxCountDownFragment)
        loadMultipleRootFragment(R.id.mainFrameLayout, fragmentCount++, uiMessageBoxCountDownFragment)
    }


    /**
     * Maps each delegate type to its fragment route. The first matching branch wins, and an
     * unlisted type is ignored with only the log line above.
     */
    fun show(uiBaseInterface: UIBaseInterface, isMain: Boolean) {
        LogUtils.info(TAG, "show uiBaseInterface：" + uiBaseInterface);
        when (uiBaseInterface) {

            is UIMenuListDelegate -> {
                LogUtils.info(TAG, "uiBaseInterface.menuType: " + uiBaseInterface.menuType);
                // menuType 2 selects the special function menu; every other value uses the plain
                // menu list.
                if (uiBaseInterface.menuType == 2L) {
                    showWithUrl(uiBaseInterface, "/app/func_engine_jni/SpecialFunctionMenu", isMain)
                } else {
                    showWithUrl(uiBaseInterface, "/app/func_engine_jni/menu_list_fragment", isMain)
                }
            }

            is UIVehicleSelectDelegate -> {
                showWithUrl(uiBaseInterface, "/app/func_engine_jni/car_info_select_fragment", isMain)
            }

            is UIGridListDelegate -> {
                showWithUrl(uiBaseInterface, "/app/func_engine_jni/grid_list_fragment", isMain)
            }

            is UIAutoScanDelegate -> {
                showWithUrl(uiBaseInterface, "/app/func_engine_jni/car_auto_scan_fragment", isMain)
            }

            is UIInputDelegate -> {
                showWithUrl(uiBaseInterface, "/app/func_engine_jni/input_fragment", isMain)

            }

            is UIVersionListDelegate -> {
                showWithUrl(uiBaseInterface, "/app/func_engine_jni/car_version_info_list_fragment", isMain)

            }

            is UIVehicleInfoListDelegate -> {
                showWithUrl(uiBaseInterface, "/app/func_engine_jni/car_vehicle_info_list_fragment", isMain)

            }

            is UIComboBoxDelegate -> {
                showWithUrl(uiBaseInterface, "/app/func_engine_jni/car_combo_box_fragment", isMain)

            }

            is UIDTCListDelegate -> {
                showWithUrl(uiBaseInterface, "/app/func_engine_jni/ui_dtc_list_fragment", isMain)

            }

            is UIDTCReportDelegate -> {
                showWithUrl(uiBaseInterface, "/app/func_engine_jni/ui_dtc_report_fragment", isMain)

            }

            is UICarReadVinDelegate -> {
                showWithUrl(uiBaseInterface, "/app/func_engine_jni/ui_read_vin_fragment", isMain)

            }

            // 主动测试，数据流
            is cn.selranix.ysandroidsdk.ysui.UIActiveTestInterface -> {
                // Active test and data stream delegates are matched by SDK interface, not by a
                // local delegate class.
                showWithUrl(uiBaseInterface, "/app/func_engine_jni/ui_data_active_test_fragment", isMain)

            }

            is cn.selranix.ysandroidsdk.ysui.UIDataStreamInterface -> {
                showWithUrl(uiBaseInterface, "/app/func_engine_jni/ui_data_stream_fragment", isMain)

            }

            is UISelectMenuListDelegate -> {
                showWithUrl(uiBaseInterface, "/app/func_engine_jni/SelectMenuList", isMain)

            }

            is UILongCodeDelegate -> {
                showWithUrl(uiBaseInterface, "/app/func_engine_jni/LongCode", isMain)

            }

            is UIExtendedListDelegate -> {
                showWithUrl(uiBaseInterface, "/app/func_engine_jni/ExtendedList", isMain)

            }

        }
    }

    /**
     * Gives each delegate one fragment for its lifetime and shows it. isMain decides whether the
     * delegate becomes currentDelegate, and which current-fragment field
     * loadRootFragmentFuncEngine fills.
     */
    private fun showWithUrl(blankFragment: UIBaseInterface, url: String, isMain: Boolean) {
        if (isMain) {
            currentDelegate = blankFragment
        }

        // The fragment is created only on the first show, so the flags copied below are those of
        // that moment.
        if (blankFragment.instanceFragment == null) {
            // 获取全新的Fragment
            var instanceFragment = ARouter.getInstance().build(url).navigation() as UIDiagBaseFragment
            blankFragment.instanceFragment = instanceFragment
            blankFragment.instanceFragment!!.isShowTopView = isShowTopView
            blankFragment.instanceFragment!!.isShowBottomView = isShowBottomView
            blankFragment.instanceFragment!!.isShowVINCarInfo = isShowBottomVINCarInfo
            // The back link lets the fragment reach its delegate.
            blankFragment.instanceFragment!!.mBaseDelegate = blankFragment
        }

        // Skips reloading the page already shown as the native page, and loads nothing after an
        // exit request.
        if (uiCurrentNativeFragment != blankFragment.instanceFragment && !forceStop) {
            loadRootFragmentFuncEngine(blankFragment, isMain)
        }

        // 移除原有的Fragment防止占用内存
        // 要求两秒时间后再移除，防止来不及进行viewpage回调后移除了fragment，fragment灭了但实际上还在页面上
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<String>() {
            override fun doInBackground(): String? {
                // Each showWithUrl call schedules one drain of waitClearFragment two seconds later
                // on an IO thread, even when nothing was loaded. If the queue is empty by then,
                // the drain does nothing.
                Thread.sleep(2000)
                clearAllFragment()
                return null
            }

            override fun onCancel() {
            }

            override fun onFail(t: Throwable?) {
            }

            override fun onSuccess(result: String?) {
            }
        })
    }

    /**
     * Fragments queued by replaceBlankFragment for removal; the blocking deque allows adds from
     * one thread while the IO task polls from another.
     */
    var waitClearFragment = LinkedBlockingDeque<UIDiagBaseFragment>()
    fun clearAllFragment() {
        while (true) {
            // poll returns null once the queue is empty, which ends the loop.
            val take = waitClearFragment.poll() ?: break
            // A failed remove is dropped and the loop moves on.
            try {
                childFragmentManager.beginTransaction().remove(take).commit()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A delegate never loaded (index -1) has nothing on screen to remove. Otherwise its fragment
     * is queued for the next delayed clearAllFragment, and !! assumes the delegate still holds
     * that fragment.
     */
    fun replaceBlankFragment(delegate: UIBaseInterface) {
        if (delegate.mainFragmentIndex == -1) {
            return
        }

        waitClearFragment.add(
            delegate.instanceFragment!!
        )
    }

    /**
     * Adds the delegate's fragment to the container the first time, records it as the current page
     * and shows it.
     */
    fun loadRootFragmentFuncEngine(delegate: UIBaseInterface, isMain: Boolean) {
        if (isStop) {
            // Only the latest delegate is kept; onResume replays it as a main page.
            resumeDelegate = delegate;
            return;
        }
        // 娶到碎片需要显示在界面的位置
        if (delegate.mainFragmentIndex == -1) {
            // mainFragmentIndex also marks whether the fragment was added: -1 means not yet.
            // Example: after the message boxes fragmentCount is 4, so the first page gets 4 and
            // the counter moves to 5.
            delegate.mainFragmentIndex = fragmentCount++;
            loadMultipleRootFragment(
                R.id.mainFrameLayout,
                delegate.mainFragmentIndex,
                delegate.instanceFragment
            )
        }

        if (isMain) {
            uiCurrentNativeFragment = delegate.instanceFragment
            // A main page clears any non-main page, so exitFunctionExecution then answers through
            // the delegate instead.
            uiCurrentFragment = null
        } else {
            uiCurrentFragment = delegate.instanceFragment
        }

        // 显示新的fragment
        showHideFragment(delegate.instanceFragment)
        LogUtils.info(TAG, "loadRootFragmentFuncEngine")
        // Hides the spinner started in initData.
        DialogUtils.hideProgress()
        // The swap goes through runOnUiThread and is skipped once the loading layout is already
        // gone.
        if (mainLoadingLayout?.visibility != View.GONE)
            ThreadUtils.runOnUiThread {
                mainLoadingLayout?.visibility = View.GONE
                mainFrameLayout?.visibility = View.VISIBLE
            }
    }

    /**
     * Every assignment, even of ID_NOTHING or the same value, releases one semaphore permit;
     * getMessageBoxResultCode depends on this.
     */
    var nowMessageBoxReturnCode: Long = UIConfig.ID_NOTHING
        set(value) {
            LogUtils.info(TAG, "nowMessageBoxReturnCode set $value")
            field = value
            returnMessageBoxCodeSemaphore.release()
        }

    // 默认为阻塞模式
    var returnMessageBoxCodeType = UIConfig.STYLE_BLOCK
    /**
     * Starts with no permits, so a blocking read waits until the first assignment.
     */
    var returnMessageBoxCodeSemaphore = Semaphore(0)
    /**
     * Drops permits left by earlier assignments so they cannot wake the next wait early.
     */
    public fun cleanMessageBoxSemaphore() {
        returnMessageBoxCodeSemaphore.drainPermits()
    }

    /**
     * In blocking mode, waits until a real code arrives. Example: a button sets ID_OK, releasing
     * one permit; the waiting thread takes it, reads ID_OK and returns it. An assignment of
     * ID_NOTHING also wakes it, but the loop sees ID_NOTHING and waits again.
     */
    fun getMessageBoxResultCode(): Long {
        var tempCode = UIConfig.ID_NOTHING
        if (returnMessageBoxCodeType == UIConfig.STYLE_BLOCK) {

            do {
                returnMessageBoxCodeSemaphore.acquire()
                tempCode = nowMessageBoxReturnCode
            } while (tempCode == UIConfig.ID_NOTHING)
            // 清除遗留信号量值
            returnMessageBoxCodeSemaphore.drainPermits()

            // Permits from extra assignments were drained above, so the next blocking call waits
            // for a new answer.
            return tempCode
        } else {
            // Non-blocking mode is a poll: a pending code is returned once and reset to
            // ID_NOTHING, and that reset also releases a permit.
            tempCode = nowMessageBoxReturnCode
            // 先判断是否有值
            if (tempCode != UIConfig.ID_NOTHING) {
                nowMessageBoxReturnCode = UIConfig.ID_NOTHING
            } else {
                // With no code, the 10 ms sleep slows a caller that polls in a loop, and
                // ID_NOTHING is returned.
                Thread.sleep(10)
            }
            return tempCode
        }
    }

    /**
     * Reuses one pre-built fragment per message-box type, and rebinds the fragment and its click
     * callback when the delegate changes. A type other than the three handled leaves the page as
     * it is but still marks the delegate as shown.
     */
    fun showMessageBox(delegate: UIMessageBoxDelegate) {
        LogUtils.info(
            TAG,
            "showMessageBox isShow:" + delegate.isShow + " title:" + delegate.mTitle + " message:" + delegate.mText
        )

        // Cleared before any new answer can be set, so permits from an earlier box do not count.
        cleanMessageBoxSemaphore()

        // 取消掉所有消息框消失任务
        for (task in mMessageBoxDismissTaskList) {
            task.cancel()
        }
        mMessageBoxDismissTaskList.clear()

        // 当前正在显示的messageboxtype
        nowMessageBoxType = delegate.mMessageBoxType
        // 此值用来判断是否阻塞
        this.returnMessageBoxCodeType = delegate.blockCodeType

        if (delegate.mMessageBoxType == UIConfig.MESSAGEBOX_NORMAL) {
            val mUIMessageBoxMultipleButtonFragment =
                mMessageBoxFragmentMap.get("/app/func_engine_jni/MessageBox_Multiple_Button") as UIMessageBoxMultipleButtonFragment
            // Rebinding only happens for a new delegate; showing the same delegate again keeps its
            // pending answer.
            if (mUIMessageBoxMultipleButtonFragment.mBaseDelegate != delegate) {
                // 重新赋值并设置
                mUIMessageBoxMultipleButtonFragment.mBaseDelegate = delegate
                delegate.instanceFragment = mUIMessageBoxMultipleButtonFragment

                // 重新设置关闭按钮回调
                mUIMessageBoxMultipleButtonFragment.reInit(delegate, object : UIMessageBoxMultipleButtonFragment.UIMessageBoxMultipleButtonFragmentClick {
                    override fun onClick(mFragment: UIMessageBoxMultipleButtonFragment, buttonId: Long) {
                        // A click stores the button id, which wakes the thread waiting in
                        // getMessageBoxResultCode.
                        nowMessageBoxReturnCode = buttonId
                    }
                })
                // Reset after the rebind so an answer left from the previous box is not returned
                // for this one.
                nowMessageBoxReturnCode = UIConfig.ID_NOTHING
            }

            uiCurrentNativeFragment = mUIMessageBoxMultipleButtonFragment
            showHideFragment(mUIMessageBoxMultipleButtonFragment)
        } else if (delegate.mMessageBoxType == UIConfig.MESSAGEBOX_Progress) {
            val mUIMessageBoxProgressDialogFragment =
                mMessageBoxFragmentMap.get("/app/func_engine_jni/MessageBox_Progress_Dialog") as UIMessageBoxProgressDialogFragment
            if (mUIMessageBoxProgressDialogFragment.mBaseDelegate != delegate) {
                // 重新赋值并设置
                mUIMessageBoxProgressDialogFragment.mBaseDelegate = delegate
                delegate.instanceFragment = mUIMessageBoxProgressDialogFragment


                // 重新设置关闭按钮回调
                mUIMessageBoxProgressDialogFragment.reInit(delegate, object :
                    UIMessageBoxProgressDialogFragment.UIMessageBoxProgressDialogFragmentClick {
                    // Empty callback, so a click on the progress box sets no answer.
                    override fun onClick(mFragment: UIMessageBoxProgressDialogFragment) {

                    }
                })
                // The LiveData observer is added on the UI thread, with the progress fragment as
                // lifecycle owner.
                ThreadUtils.runOnUiThread {
                    delegate.mCurrentProgress.observe(mUIMessageBoxProgressDialogFragment, Observer {
                        mUIMessageBoxProgressDialogFragment.reloadProgress(it);
                    })
                }

            }

            uiCurrentNativeFragment = mUIMessageBoxProgressDialogFragment
            showHideFragment(mUIMessageBoxProgressDialogFragment)

        } else if (delegate.mMessageBoxType == UIConfig.MESSAGEBOX_Countdown) {

            val mUIMessageBoxCountDownFragment =
                mMessageBoxFragmentMap.get("/app/func_engine_jni/MessageBox_Countdonw") as UIMessageBoxCountDownFragment
            if (mUIMessageBoxCountDownFragment.mBaseDelegate != delegate) {
                // 重新赋值并设置
                mUIMessageBoxCountDownFragment.mBaseDelegate = delegate
                delegate.instanceFragment = mUIMessageBoxCountDownFragment


                // 重新设置关闭按钮回调
                mUIMessageBoxCountDownFragment.reInit(delegate, object :
                    UIMessageBoxCountDownFragment.UIMessageBoxCountDownFragmentClick {
                    override fun onClick(mFragment: UIMessageBoxCountDownFragment) {
                        // The countdown answers ID_OK whenever its callback fires.
                        nowMessageBoxReturnCode = UIConfig.ID_OK
                    }
                })

                nowMessageBoxReturnCode = UIConfig.ID_NOTHING
            }

            uiCurrentNativeFragment = mUIMessageBoxCountDownFragment
            showHideFragment(mUIMessageBoxCountDownFragment)

        }

        delegate.isShow = true
    }

    var dialog: BaseDialog? = null
    /**
     * Shared by exitFunctionExecution and dismiss, and dismissed in onDestroy.
     */
    var mExitLoadingDialog: TipsLoadingDialog? = null
    /**
     * Shuts the session down. It posts the activity finish to the UI thread and removes the
     * message-box fragments. Its finally block always stops the engine, closes the connection,
     * updates the voltage, posts DiagPackUpdate and flushes the log.
     */
    fun dismiss() {
        try {
            LogUtils.info(TAG, "dismiss")
            ThreadUtils.runOnUiThread {
                // Reuses the dialog from exitFunctionExecution, or makes one when the session
                // ended on its own.
                if (mExitLoadingDialog == null) {
                    mExitLoadingDialog = TipsLoadingDialog()
                }
                mExitLoadingDialog?.setTips("退出中...")
                // The dialog is shown only when nested in a parent fragment and not already
                // visible; the activity is finished either way.
                if (parentFragment != null) {
                    if (mExitLoadingDialog?.isVisible != true) {
                        mExitLoadingDialog?.run { show(requireFragmentManager(), "") }

                    }
                }
                LogUtils.info(TAG, "activity.finish()")
                activity?.finish()
            }
            DialogUtils.hideProgress()
            // 结束的时候注销所有的uimessagebox
            val mUIMessageBoxMultipleButtonFragment =
                mMessageBoxFragmentMap.get("/app/func_engine_jni/MessageBox_Multiple_Button") as UIMessageBoxMultipleButtonFragment
            // On a second call the map is already empty, the cast of a null entry throws, and the
            // outer catch leads straight to finally.
            val mUIMessageBoxProgressDialogFragment =
                mMessageBoxFragmentMap.get("/app/func_engine_jni/MessageBox_Progress_Dialog") as UIMessageBoxProgressDialogFragment
            val mUIMessageBoxCountDownFragment =
                mMessageBoxFragmentMap.get("/app/func_engine_jni/MessageBox_Countdonw") as UIMessageBoxCountDownFragment

            // Cleared here, so onDestroy finds no message-box fragments left to remove.
            mMessageBoxFragmentMap.clear()

            // Listeners are cleared on the UI thread; the removal transaction below is committed
            // from the calling thread.
            ThreadUtils.runOnUiThread {

                mUIMessageBoxMultipleButtonFragment.clearListener()
                mUIMessageBoxProgressDialogFragment.clearListener()
                mUIMessageBoxCountDownFragment.clearListener()
            }
            childFragmentManager.beginTransaction().remove(mUIMessageBoxMultipleButtonFragment)
                .remove(mUIMessageBoxProgressDialogFragment).remove(mUIMessageBoxCountDownFragment).commit()

            try {
                if (fragmentManager != null) {
                    // Pops this page off the fragment manager's back stack; failures are ignored.
                    requireFragmentManager().popBackStack()
                }
            } catch (e: Exception) {

            }


        } catch (e: Exception) {

        } finally {
            // These run in finally, so they run even when the cleanup above threw.
            YSSDKAndroidHelper.getInstance().stop();
            YSSDKAndroidHelper.getInstance().closeVCI()
            YSSDKAndroidHelper.getInstance().updateVoltage()

            // 更新诊断包
            RxBus.get().post("DiagPackUpdate", DefaultHolder.INSTANCE)

            // 主动调一次log刷新
            logPath?.let {
                // Skipped when logPath was never set.
                LogUtils.flushLog(it)
            }
        }
    }

    /**
     * Clears the weak reference and the car info, hides any dialogs, removes message-box fragments
     * still in the map (none after dismiss), and drops the references to the current delegate and
     * fragments.
     */
    override fun onDestroy() {
        super.onDestroy()
        funcEngineJNIMainFragmentWeakReference.clear();
        YSCarInfoAndroid.getInstance().clear();
        LogUtils.json(TAG, "onDestroy")
        try {
            DialogUtils.hideProgress()
            mExitLoadingDialog?.dismissAllowingStateLoss()
        } catch (e: Exception) {

        }
        for (fragment in mMessageBoxFragmentMap.values) {
            try {
                childFragmentManager.beginTransaction().remove(fragment).commit()
            } catch (e: Exception) {

            }

        }

        mExitLoadingDialog = null
        currentDelegate = null
        uiCurrentFragment = null
        uiCurrentNativeFragment = null
    }

    override fun onStop() {
        LogUtils.info(TAG, "onStop");
        super.onStop()
        // Set after super.onStop; from then on new pages wait until onResume.
        isStop = true
    }

    override fun onResume() {
        super.onResume()
        LogUtils.info(TAG, "onResume");
        // Replays only after a stop, and the saved delegate is shown as a main page however it was
        // first requested.
        if (isStop) {
            isStop = false
            if (resumeDelegate != null) {
                // 页面恢复时才刷出来
                loadRootFragmentFuncEngine(resumeDelegate!!, true);
                resumeDelegate = null
            }
        }
    }
}
