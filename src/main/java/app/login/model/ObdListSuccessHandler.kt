/*
 * Handles a parsed OBD list response by branching on the server errcode before any state is
 * touched. A null response or an unrecognised errcode reports false to errorListener. Code 509
 * re-parses the raw json as a service-close payload and shows its notice, and codes 20027 and 200
 * log the user out. Only errcode 0 with a non-null list replaces model.obdInfoList and rebuilds
 * model.obdInfoCache from obdInfoListCache followed by the new entries, then reports true to
 * successListener and may run a Bluetooth permission check.
 */
package app.login.model

import android.os.Build
import app.bluetooth.BluetoothService
import app.config.AppConfig
import app.log2.LogUtils
import logger.Logger2
import app.login.model.LoginModel.UserInfoRefreshListener
import com.alibaba.fastjson.JSON
import com.car.lanrovia.module.user_center.login.entity.ObdEntity
import com.lanrovia.interfaces.info.ObdInfo
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.talmedex.base.utils.HomeUtil
import java.lang.reflect.Type
import pub.devrel.easypermissions.EasyPermissions

class ObdListSuccessHandler(
    private val data: YSResponse<ObdEntity>?,
    private val json: String?,
    private val errorListener: UserInfoRefreshListener?,
    private val model: LoginModel,
    private val obdInfoListCache: ArrayList<ObdInfo>,
    private val successListener: UserInfoRefreshListener?
) : () -> Unit {

    override fun invoke() {
        // 检查data是否为null
        if (data == null) {
            val error = Exception("协议解析错误")
            Logger2.log("LoginModel", "refreshObdList error ${error.message}")
            errorListener?.onRefreshUserInfo(false)
            return
        }

        // 检查data的errcode
        when (data.errcode) {
            // For the service-close branch, json is needed because data was parsed as ObdEntity,
            // so the notice is read from a second parse; if that parse fails,
            // showServiceCloseNotice gets null instead of the branch aborting.
            509 -> {
                // 获取数据对象
                val type = (ServiceCloseType()).type as Type
                val data: YSResponse<ServiceCloseResult>? = try {
                    JSON.parseObject<YSResponse<ServiceCloseResult>>(json, type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }
                AppConfig.getInstance().showServiceCloseNotice(data?.result?.notice)
                return
            }

            20027, 200 -> {
                val appConfig = AppConfig.getInstance()
                // Logout runs if either the login flag is set or a user id other than -1 is
                // stored; neither listener is notified in this branch.
                if (appConfig.isLogin() || appConfig.getUserId() != -1) {
                    appConfig.logout()
                }
                return
            }

            0 -> {
                // 成功状态，继续执行后续逻辑
            }

            else -> {
                // The text prefers message, then errmsg; if both are null the exception carries an
                // empty message.
                val error = Exception(data.message ?: data.errmsg ?: "")
                Logger2.log("LoginModel", "refreshObdList error ${error.message}")
                errorListener?.onRefreshUserInfo(false)
                return
            }
        }

        // Errcode 0 with no result reports false to successListener, not to errorListener.
        if (data.result == null) {
            Logger2.log("LoginModel", "refreshObdList success")
            successListener?.onRefreshUserInfo(false)
            return
        }
        val obdData = data.result as ObdEntity
        Logger2.log("LoginModel", "refreshObdList success")
        if (obdData.list != null) {
            Logger2.log("LoginModel", "refreshObdList data size = ${obdData.list?.size}")
            // obdInfoList ends up holding only the fresh entries, so a 3-item response leaves
            // exactly 3 items; clearing first keeps repeated refreshes from piling up.
            model.obdInfoList.clear()
            model.obdInfoList.addAll(obdData.list ?: ArrayList())
            // The cache is rebuilt with cached entries first and fresh ones after, so 2 cached
            // plus 3 fresh gives 5, and an entry present in both lists appears twice.
            model.obdInfoCache.clear()
            model.obdInfoCache.addAll(obdInfoListCache)
            model.obdInfoCache.addAll(obdData.list ?: ArrayList())
            // successListener is told true before the Bluetooth conditions are checked, so its
            // callback runs whatever those conditions are.
            successListener?.onRefreshUserInfo(true)
            // The permission check is reached only with a non-empty list, Bluetooth enabled, no
            // connection and no scan in progress.
            if (model.obdInfoList.isNotEmpty() && BluetoothService.getInstance().isBluetoothEnabled() && !BluetoothService.getInstance().isConnected() && !BluetoothService.getInstance().hasActiveScan()) {
                // From Android 12 (API level S), BLUETOOTH_CONNECT is added to the three
                // permissions checked on older versions.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    arrayOf(
                        android.Manifest.permission.BLUETOOTH,
                        android.Manifest.permission.BLUETOOTH_ADMIN,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.BLUETOOTH_CONNECT
                    )
                } else {
                    arrayOf(
                        android.Manifest.permission.BLUETOOTH,
                        android.Manifest.permission.BLUETOOTH_ADMIN,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                }
                EasyPermissions.hasPermissions(HomeUtil.mainActivity, *permissions)
            }
            return
        } else {
            // A result whose list is null reports false to successListener and leaves both model
            // lists untouched.
            successListener?.onRefreshUserInfo(false)
            return
        }
    }
}
