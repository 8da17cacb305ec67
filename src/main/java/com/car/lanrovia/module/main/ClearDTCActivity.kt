/*
 * Shows a screen whose start button hands an OperationData, read from the launching intent, to
 * TelviTixManager for execution. The activity is registered on RxBus between onCreate and
 * onDestroy. While registered, each "FUNCTION_DID_CHANGE" event triggers a search of
 * CarBrandManager's homepage functions, and the matching entry's fields are copied into the same
 * operationData instance. Later start clicks therefore run with the refreshed settings.
 */
package com.car.lanrovia.module.main

import android.os.Bundle
import app.login.model.CarBrandManager
import com.car.lanrovia.R
import com.car.lanrovia.base.BaseActivity
import com.car.lanrovia.databinding.ActivityClearDtcBinding
import com.lanrovia.interfaces.data.OperationData
import com.lanrovia.interfaces.result.model.YSFunction
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.talmedex.base.extend.layoutInflater
import com.talmedex.base.extend.onClick
import app.telvitix.TelviTixManager
import callback.OperationCallback
import app.data.DefaultHolder
import app.log2.LogUtils

class ClearDTCActivity : BaseActivity() {
    private val binding by lazy { ActivityClearDtcBinding.inflate(layoutInflater()) }
    /**
     * This is resolved lazily on first use, which is a start click or a refresh event. The cast
     * throws if the extra is absent or has another type.
     */
    private val operationData by lazy { intent.getSerializableExtra("KEY_OPERATION_DATA") as OperationData }

    // Copies the refreshed function's settings into the current operation data
    private fun changeLocaData(resultEntity: YSFunction) {
        LogUtils.info("ResetMaintainDataActivity", "$resultEntity")
        operationData.isUse = resultEntity.is_use
        operationData.tag = resultEntity.tag
        operationData.project_tag = resultEntity.project_tag
        operationData.isImportant = resultEntity.is_important
        operationData.goodsInfo = resultEntity.goods_info
        operationData.funcOrder = resultEntity.func_order
        operationData.writeOffObdRights = resultEntity.write_off_obd_rights
        operationData.rights_package = resultEntity.rights_package
    }

    private fun updateLocalData() {
        val list = CarBrandManager.getInstance().homepageFunctions
        operationData?.apply {
            list.iterator().forEach {
                // An entry matches only when both id and name are equal. The return leaves
                // updateLocalData at the first match, so later duplicates are ignored. With no
                // match, operationData stays unchanged.
                if (this.functionId.equals(it.id) && this.functionName.equals(it.name)) {
                    changeLocaData(it)
                    return
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This registration pairs with the unregister in onDestroy. Events only arrive between the
        // two.
        RxBus.get().register(this)

        binding.topBar.apply {
            setTitle("快删故障")
            setLeftImage(R.drawable.cmm_return_icon) {
                finish()
            }
        }

        binding.start.onClick {
            TelviTixManager.getInstance().execute(operationData, object : OperationCallback {})
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
    }

    /**
     * This is delivered on the main thread, so the fields are updated on the same thread as the
     * click handler.
     */
    @Subscribe(tags = [Tag("FUNCTION_DID_CHANGE")], thread = EventThread.MAIN_THREAD)
    fun onFuncDetailRefresh(data: DefaultHolder?) {
        LogUtils.info("ResetMaintainDataActivity", "=====onFuncDetailRefresh=====")
        updateLocalData()
    }
}
