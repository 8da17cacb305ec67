/*
 * Fetches the pad diagnosis XML info from the server and publishes it only when it counts as an
 * update. The Retrofit call runs on the IO scheduler and is observed on the UI scheduler. If no
 * version is saved locally, the info is posted to data. Otherwise it is posted only when
 * ConfigLoader.compareVersion returns true for the saved and received versions. Network errors are
 * only logged and leave data unchanged. Observers of data therefore get a value only in those two
 * cases.
 */
package cn.selranix.youshengpad2.config.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.log2.LogUtils
import app.storage.CarStore

import cn.selranix.youshengpad2.config.ConfigLoader
import cn.selranix.youshengpad2.config.bean.PadDiagXMLBean
import cn.selranix.youshengpad2.module.network.ApiService
import com.car.lanrovia.network.BaseResponse
import com.car.lanrovia.network.NextObserver
import com.car.lanrovia.network.RequestUtil
import com.car.lanrovia.network.RetrofitUtils
import com.car.lanrovia.network.RxSchedulers

import org.json.JSONObject

/**
 * 通过网络链接获取pad版本号
 */
class PadDiagXMLViewModel : ViewModel() {
    companion object {
        private const val TAG = "PadDiagXMLViewModel"
    }

    var data: MutableLiveData<PadDiagXMLBean.PadDiagXMLInnerBean> = MutableLiveData()


    private fun _getPadDiagXML(requestString:String) {
        RetrofitUtils.get().retrofit()
            .create(ApiService::class.java)
            .getPadDiagXML(requestString)
            .subscribeOn(RxSchedulers.getIo())
            .observeOn(RxSchedulers.getUi())
            .subscribe(object : NextObserver<BaseResponse<PadDiagXMLBean>>() {
                override fun onError(e: Throwable) {
                    LogUtils.info(
                        TAG,
                        "网络错误"
                    )
                }

                override fun onNext(t: BaseResponse<PadDiagXMLBean>) {
                    // A response with no info posts nothing.
                    t.result.info?.also {
                        // 读取本地保存的版本号
                        val oldPackVersion = CarStore.getInstance().getValue(ConfigLoader.getYSDiagPackInitPath())
                        LogUtils.info(TAG, "oldVersion: $oldPackVersion")
                        LogUtils.info(TAG, "PadDiagXMLResponse: ${t.result.info}")
                        // 如果版本号不为空, 則比較
                        if (oldPackVersion != null){
                            if (ConfigLoader.compareVersion(oldPackVersion, t.result.info!!.version!!)){
                                // Setting value directly works because onNext runs on the UI
                                // scheduler chosen above.
                                data.value = t.result.info
                            }
                        } else {
                            // 如果本地没有版本号
                            data.value = t.result.info
                        }
                    }
                }

            })
    }

    fun getPadDiagXML() {
        // The request body is built from an empty JSON object, so the request carries no filter
        // parameters.
        val jsonObject_ = JSONObject()
        // 传递空直接请求远程
        val param = RequestUtil.getRequestString(jsonObject_)
        _getPadDiagXML(param)
    }

}
