/*
 * Activation intro screen that reads operation data, a function type and a platform from the
 * launching intent, then sizes and titles a header image by function type. A tap either reads a
 * function id list over a ready Bluetooth link or skips the read. Both paths open
 * CarTechFlashListActivity with a connection flag and the ids.
 */
package com.car.lanrovia.cartech.module.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import app.bluetooth.BluetoothService
import app.telvitix.TelviTixManager
import app.log2.LogUtils
import com.car.lanrovia.R
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.cartech.module.flash.activity.CarTechFlashListActivity
import com.car.lanrovia.databinding.ActivityCarTechJlrBinding
import com.lanrovia.interfaces.data.OperationData
import com.talmedex.base.utils.ScreenUtils
import com.talmedex.core.lua.job.YSBaseFunctionJobModel
import com.talmedex.core.lua.nativiapi.YSNotificationAPI

class CarTechJLRActivity : BaseActivity() {

    private val operationData by lazy {
        // The cast throws if the extra is absent. Because the property is lazy, that only happens
        // when the next screen is opened.
        intent.getSerializableExtra("KEY_OPERATION_DATA") as OperationData
    }

    private val funcType by lazy {
        // Defaults to 0, which matches neither branch in testScreen and is labelled hardware
        // activation for the next screen.
        intent.getIntExtra("KEY_FUNC_TYPE_ID", 0)
    }
    
    private val matchPlatform by lazy { intent.getStringExtra("KEY_CAR_PLATFORM") ?: "" }

    private val binding: ActivityCarTechJlrBinding by lazy {
        ActivityCarTechJlrBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.topBar.setLeftImage(R.mipmap.icon_back_black) { onBackPressed() }

        binding.tvUse.setOnClickListener {
            if (BluetoothService.getInstance().isReady()){

                // The callback ends the service notification first. A failed result or null ECUs
                // both navigate with an empty id list, so the next screen still opens.
                TelviTixManager.getInstance().readCodeDataJrl { result: YSBaseFunctionJobModel.YSJRLReadCodeDataFunctionJobResult? ->

                        setAPIEndNotifyEnable(true)
                        YSNotificationAPI.createAPI().endServiceNotify("路虎执行读取功能列表的功能")
                        if (result?.isSuccess() == true) {
                            result.ECUs?.run {
                                val funcIDList = this.id
                                jumpToJLRCarTechDetailActivity(true, funcIDList)
                                LogUtils.info(TAG, "刷隐藏读====数据返回成功==数据长度===" + funcIDList.size)
                            } ?: let {
                                jumpToJLRCarTechDetailActivity(true, arrayListOf())
                                LogUtils.info(TAG, "刷隐藏读====数据返回失败")
                            }

                        } else {
                            jumpToJLRCarTechDetailActivity(true, arrayListOf())
                            LogUtils.info(TAG, "刷隐藏读====数据返回失败")
                        }
                }


            }else{
                // Without a ready Bluetooth link nothing is read, and the flag passed on is false.
                jumpToJLRCarTechDetailActivity(false, arrayListOf())
            }

        }
        testScreen()
    }

    private fun jumpToJLRCarTechDetailActivity(
        isConnectJLR: Boolean,
        funcList: ArrayList<String>
    ) {
        Intent(this, CarTechFlashListActivity::class.java).apply {
            putExtra("KEY_OPERATION_DATA", operationData)
            putExtra("KEY_BLUE_CONNECT_JRL", isConnectJLR)
            // Only funcType 1 gets the function-activation label; 2, 0 and any other value get
            // hardware activation.
            putExtra("KEY_PLATFORM_DISPLAY_NAME", if (funcType == 1) "功能激活" else "硬件激活")
            putExtra("KEY_CAR_PLATFORM", matchPlatform)
            putStringArrayListExtra("KEY_JLR_FUNC_LIST_IDS",funcList)
        }.run {
            startActivity(this)
        }
    }

    private fun testScreen() {
        ScreenUtils.getScreenHeight()
        val screenWidth = ScreenUtils.getScreenWidth()
        val edge = ScreenUtils.dpToPx(this, 30f)

        if (funcType == 1){
            // The height is the screen width minus 30dp, times an aspect factor. For example,
            // width 1080px with 30dp = 90px at density 3 gives 990 * 2.24 = 2217.6, truncated to
            // 2217.
            binding.ivFirst.layoutParams.height = ((screenWidth - edge.toInt())*2.24).toInt()
            binding.topBar.setTitle("功能激活")
            binding.ivFirst.setImageResource(R.mipmap.flash_img_01)
        } else if (funcType == 2){
            // Same rule with factor 1.88: 990 * 1.88 = 1861.2, truncated to 1861.
            binding.ivFirst.layoutParams.height = ((screenWidth - edge.toInt())*1.88).toInt()
            binding.topBar.setTitle("硬件激活")
            binding.ivFirst.setImageResource(R.mipmap.flash_img_02)
        }
    }

    companion object {
        private const val TAG = "CarTechJLRActivity"
    }
}
