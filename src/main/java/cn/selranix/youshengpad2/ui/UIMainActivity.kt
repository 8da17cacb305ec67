/*
 * Hosts the diagnostic main fragment. onCreate sets the status bar colour, shows the layout, calls
 * UIMainFragment.initSO and obtains the SDK helper, then builds the fragment through the router
 * and places it in testLayout. The route extras depend on whether a vehicle is found for the
 * current brand, and the code falls back to the uitest entry when none is found. initSO runs
 * before initView, so it always comes before the fragment is created.
 */
package cn.selranix.youshengpad2.ui

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import app.login.model.CarBrandManager
import cn.selranix.youshengpad2.config.ConfigLoader
import cn.selranix.ysandroidsdk.YSSDKAndroidHelper
import com.car.lanrovia.R
import com.car.lanrovia.base.DiagBaseActivity
import com.car.lanrovia.databinding.UiMainActivityLayoutBinding
import com.talmedex.base.utils.StatuBarUtil
import com.talmedex.base.widget.nightmode.NightModeConfig

class UIMainActivity : DiagBaseActivity() {
    companion object {
        private const val TAG = "UIMainActivity"
    }

    override fun changeStatusBarColor() {

        if (NightModeConfig.isNightMode) {
            StatuBarUtil.drawableStatusBar(this, R.color.status_bar_night_color)
        } else {
            StatuBarUtil.drawableStatusBar(this, R.color.status_bar_day_color)
        }
    }
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { UiMainActivityLayoutBinding.inflate(layoutInflater) }
    private fun initView() {
        // The brand id gives a vehicle name, and that name gives the linked vehicle whose name and
        // module code fill the route extras.
        val brandId = CarBrandManager.getInstance().brandId
        val name = ConfigLoader.getVehicleNameByBrandId(brandId)
        val vehicle = ConfigLoader.getSingleVehicleFromLinkVehicleWithVehicleName2nd(name)

        // Without a configured vehicle the UI test entry is opened
        val fragment = if (vehicle == null) {
            ARouter.getInstance()
                .build("/app/func_engine_jni/main_fragment")
                .withString("VehicleCode", "uitest")
                .withString("BrandName", "uitest")
                .withObject("TopViewConfig", mutableMapOf("functionName" to "测试名称", "functionPath" to "测试路径"))
                .navigation()
        } else {
            ARouter.getInstance().build("/app/func_engine_jni/main_fragment")
                .withString("VehicleName", name)
                .withString("FunctionModel", "诊断")
                .withString("BrandName", vehicle.name)
                .withString("VehicleCode", vehicle.moduleCode)
                .withObject("TopViewConfig", mutableMapOf("functionName" to "诊断"))
                .navigation()
        }

        fragment?.let {
            // The cast throws if the route yields anything other than UIMainFragment; if
            // navigation returns null, uiMainFragment stays uninitialised and reading it will
            // throw.
            uiMainFragment = it as UIMainFragment
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(com.car.lanrovia.R.id.testLayout, uiMainFragment)
            fragmentTransaction.commit()
        }
    }

    private fun initData() {

    }

    lateinit var uiMainFragment:UIMainFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor()
        setContentView(binding.root)
        UIMainFragment.initSO()

        YSSDKAndroidHelper.getInstance()
        initView()
        ARouter.getInstance().inject(this)
    }

}
