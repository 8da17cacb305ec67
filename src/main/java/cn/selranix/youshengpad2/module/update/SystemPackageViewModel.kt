/*
 * Asks the server for app package versions, keeps the packages whose installed version needs
 * updating, and publishes them through dataList and local storage. getPackageList builds a request
 * from the companion's tag list and passes it to _getPackageList. That method maps each returned
 * tag to a package name with tagToPackageMap, reads the installed versionName and compares it with
 * the server version. getCosTmpCloudToken separately fetches a temporary storage token for a
 * bucket and posts it to tmpCloudTokenLiveData. Both requests run on the IO scheduler and return
 * results on the UI scheduler.
 */
package cn.selranix.youshengpad2.module.update

import android.content.pm.PackageManager

import androidx.lifecycle.MutableLiveData

import app.api.ApiConfig

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.config.ConfigLoader
import cn.selranix.youshengpad2.module.dialog.NetworkDialogChecker
import cn.selranix.youshengpad2.module.network.ApiService
import com.car.lanrovia.network.BaseResponse
import com.car.lanrovia.network.NextObserver
import com.car.lanrovia.network.RequestUtil
import com.car.lanrovia.network.RetrofitUtils
import com.car.lanrovia.network.RxSchedulers
import cn.selranix.youshengpad2.module.order.fragment.bean.TmpCloudTokenBean

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.NetworkUtils
import com.talmedex.base.base.BaseViewModel

import app.log2.LogUtils

import app.storage.PadMMKVManager

import app.bean.PadVersionListBean

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 获取服务端版本列表等信息
 * 检查本地app版本与服务端最新版本是否一致
 */
class SystemPackageViewModel : BaseViewModel() {
    /**
     * Holds the filtered list of packages to update; null means the request failed or the result
     * was empty.
     */
    var dataList = MutableLiveData<List<PadVersionListBean.SystemPackageBean>?>()
    /**
     * Holds the token from getCosTmpCloudToken, or null on any failure.
     */
    var tmpCloudTokenLiveData = MutableLiveData<TmpCloudTokenBean?>()

    companion object {
        var MAIN_APP_TAG = 181
        var UPDATE_APP_TAG = 1000
        var NAVIGATION_BAR_APP_TAG = 1001
        var LAUNCH_APP_TAG = 1002
        // The literal "oppo" matches neither "dev" nor "normal", so the tags keep 181, 1000, 1001
        // and 1002. tagList and tagToPackageMap come after this block, so they would see any
        // shifted values.
        init {
            // 按构建渠道偏移类型值
            if ("oppo" == "dev"){
                MAIN_APP_TAG += 10000
                UPDATE_APP_TAG += 10000
                NAVIGATION_BAR_APP_TAG += 10000
                LAUNCH_APP_TAG += 10000
            }
            if ("oppo" == "normal"){
                MAIN_APP_TAG += 30000
                UPDATE_APP_TAG += 30000
                NAVIGATION_BAR_APP_TAG += 30000
                LAUNCH_APP_TAG += 30000
            }
        }
        private const val TAG = "SystemPackageViewModel"
        //获取包列表地址
        val VERSION_LIST_URL = ApiConfig.API_V2_BASE_URL + "/client/version/list"
        //获取下载cos包地址
        val GET_DOWNLOAD_URL = ApiConfig.API_V2_BASE_URL + "/common/cosFile/downloadInfo"

        /**
         *  请求服务端时使用的包类型列表
         */
        var tagList = listOf<Int>(MAIN_APP_TAG, UPDATE_APP_TAG, NAVIGATION_BAR_APP_TAG, LAUNCH_APP_TAG)

        // needUpdateByTag looks up server tags here, so any tag the server returns must have an
        // entry.
        var tagToPackageMap = mapOf(
            MAIN_APP_TAG to "cn.selranix.youshengpad2", // 181主APP
            UPDATE_APP_TAG to "cn.selranix.youshengpad2.updater", // 1000云更新
            NAVIGATION_BAR_APP_TAG to "com.android.systemui", // 1001导航栏
            LAUNCH_APP_TAG to "cn.selranix.youshengpad2.launcher" // 1002Launch
        )
    }

    private fun _getPackageList(jsonObjectStr: String) {
        val body = jsonObjectStr
        val apiService =
            RetrofitUtils.get()
                .retrofit().create(ApiService::class.java)
        apiService.clientVersionList(body)
            .subscribeOn(RxSchedulers.getIo())
            .observeOn(RxSchedulers.getUi())
            .subscribe(object : NextObserver<BaseResponse<PadVersionListBean>>() {
                override fun onError(e: Throwable) {
                    // Posting null lets observers end their wait even when the request fails.
                    dataList.postValue(null)
                    LogUtils.info(TAG, "Lua Update MD5 Compare : " + "=====onError=====")
                }

                override fun onNext(response: BaseResponse<PadVersionListBean>) {
                    if (response.result != null) {
                        val needUpdateList = arrayListOf<PadVersionListBean.SystemPackageBean>()

                        // Keeps only the entries that need updating, so an up-to-date device
                        // publishes an empty list rather than null.
                        response.result!!.list.forEach { config ->
                            if (needUpdateByTag(config.tag, config.version!!))
                                needUpdateList.add(config)
                        }

                        // The list is stored before it is posted, so stored data and observers get
                        // the same filtered list.
                        PadMMKVManager.setSystemPackageList(needUpdateList)
                        dataList.postValue(needUpdateList)
                    } else {
                        // A missing result clears the stored list, so stale entries do not outlive
                        // a failed lookup.
                        PadMMKVManager.setSystemPackageList(null)
                        dataList.postValue(null)
                    }
                }
            })
    }

    /**
     * Reads versionName of an installed package through PackageManager with no flags.
     */
    private fun getInstalledPackageVersion(packageName: String): String {
        val context = Utils.getApp()
        try {
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            if (packageInfo != null) {
                val versionName = packageInfo.versionName
                return versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // A package that is not installed reports "0.0.0", so it is compared as the oldest
        // version.
        return "0.0.0" // 默认版本
    }

    private fun needUpdateByTag(tag: Int, version: String): Boolean {
        // A tag missing from the map throws NullPointerException here, inside onNext.
        val packageName = tagToPackageMap[tag]!!
        val localPackage = getInstalledPackageVersion(packageName)
        // The installed version goes first and the server version second; a true result adds the
        // entry to the update list.
        return ConfigLoader.compareVersion(localPackage, version)
    }

    fun getCosTmpCloudToken(bucketName : String) {

        // With no connection, this shows a toast and returns without posting, so
        // tmpCloudTokenLiveData keeps its previous value.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(Utils.getApp().resources.getString(R.string.net_error))
            return
        }
        val data = JSONObject()
        data.put("bucket_name", bucketName)
        val jsonObjectStr =
            RequestUtil.getRequestString(
                data,
            )
        val body = jsonObjectStr

        val apiService = RetrofitUtils.get().retrofit().create(
            ApiService::class.java
        )
        apiService.getCosTmpCloudToken(body)
            .subscribeOn(RxSchedulers.getIo())
            .observeOn(RxSchedulers.getUi())
            .subscribe(object : NextObserver<BaseResponse<TmpCloudTokenBean>>() {
                override fun onError(e: Throwable) {
                    tmpCloudTokenLiveData.postValue(null)

                    LogUtils.info(
                        TAG,
                        "getCosTmpCloudToken onError: " + e.message
                    )
                }

                override fun onNext(t: BaseResponse<TmpCloudTokenBean>) {
                    // A response that is not successful posts null; a successful one posts result
                    // as it is, even when that is null.
                    if (t.isSuccess) {
                        tmpCloudTokenLiveData.postValue(t.result)
                    } else {
                        LogUtils.info(TAG, "getCosTmpCloudToken result == null")
                        tmpCloudTokenLiveData.postValue(null)
                    }
                }
            })
    }

    /**
     * 获取服务端包信息
     */
    fun getPackageList() {
        // When the mobile data check fails, this returns with no request and nothing posted to
        // dataList.
        if (!NetworkDialogChecker.checkMobileData()) return
        val data = JSONObject()
        val paramsArray = JSONArray()

        try {
            // For the base tags this builds {"type_list":[181,1000,1001,1002]} before RequestUtil
            // turns it into the request string.
            tagList.forEach {
                paramsArray.put(it)
            }
            data.put("type_list", paramsArray)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val jsonObjectStr:String = RequestUtil.getRequestString(
            data,
        )

        _getPackageList(jsonObjectStr)
    }
}
