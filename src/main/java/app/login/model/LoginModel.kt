/*
 * Keeps the signed-in user's state in one shared object and runs the requests around login:
 * creating the app token, loading user detail, OBD rights, store rights and store availability,
 * WeChat binding, profile edits and logout. The uid and both tokens live in fields and in
 * SharedPreferences through SPUtils, with separate debug keys whenever ApiConfig.useDefaultEnv is
 * set. The launch-based calls run their request on getNetDispatcher() and, where they use the
 * answer, relaunch on Dispatchers.Main to change fields and call back. The suspend request methods
 * build and execute OkHttp calls themselves and pass the parsed answer to workOnUI, some through
 * the nested handler classes. A typical login goes onLoginSuccess, then fetchUserDetail, which
 * applies the entity through updateUserInfo and then calls fetchObdRights, while the store list
 * request picks a store and asks for its availability; RxBus posts tell other screens about login,
 * logout and profile changes.
 */
package app.login.model

import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.api.ApiConfig
import app.api.RestApiAccessor
import app.bluetooth.BluetoothService
import app.data.DefaultHolder
import app.data.IntHolder
import logger.Logger2
import app.push.PushManager
import com.alibaba.fastjson.JSON
import com.car.lanrovia.R
import com.car.lanrovia.module.user_center.Goods
import com.car.lanrovia.module.user_center.login.entity.LoginEntity
import com.car.lanrovia.module.user_center.login.entity.UserInfoEntity
import com.car.lanrovia.smartStore.beans.StoreAvailableStatusBean
import com.car.lanrovia.smartStore.beans.StoreCompanyBean
import com.car.lanrovia.smartStore.beans.StoreInfoBean
import com.car.lanrovia.smartStore.beans.StoreMenuBean
import com.car.lanrovia.utils.DialogUtils
import com.lanrovia.interfaces.data.ModifyInfoData
import com.lanrovia.interfaces.data.WeChatLoginData
import com.lanrovia.interfaces.data.WeChatOpenIdData
import com.lanrovia.interfaces.info.CompanyInfo
import com.lanrovia.interfaces.info.LoginInfo
import com.lanrovia.interfaces.info.ObdInfo
import com.lanrovia.interfaces.response.YSResponse
import com.lanrovia.interfaces.result.IndexResult
import com.lanrovia.interfaces.result.ModifyInfoResult
import com.google.gson.reflect.TypeToken
import com.hwangjr.rxbus.RxBus
import com.tencent.bugly.crashreport.CrashReport
import com.talmedex.base.extend.commonScope
import com.talmedex.base.extend.commonViewModel
import com.talmedex.base.extend.getHeaderMap
import com.talmedex.base.extend.getNetDispatcher
import com.talmedex.base.extend.netRequest
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.resourceString
import com.talmedex.base.extend.safeInvoke
import com.talmedex.base.utils.ApplicationUtils
import com.talmedex.base.util.AsynNetUtils
import com.talmedex.base.utils.HomeUtil
import com.talmedex.base.util.JsonUtil
import com.talmedex.base.utils.SPUtils
import com.talmedex.base.utils.ToastUtil
import com.talmedex.base.utils.UploadUtil
import com.talmedex.base.utils.XXTea
import com.talmedex.base.viewmodel.CommonViewModel
import com.talmedex.core.lua.YSLuaManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import session.SessionManager
import app.api.RequestSigner
import app.log2.LogUtils
import com.lanrovia.interfaces.request.YSReqData
import com.lanrovia.interfaces.result.ServiceCloseResult
import com.talmedex.base.extend.getReqData
import com.talmedex.base.extend.okhttp
import com.talmedex.base.extend.okhttpEncryption
import com.talmedex.base.extend.getOkhttp
import com.talmedex.base.extend.getOkhttpEncryption
import com.talmedex.base.extend.toJson
import com.talmedex.base.extend.workOnUI
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.lanrovia.interfaces.result.WeChatOpenIdResult
import okhttp3.OkHttpClient
import com.car.lanrovia.smartStore.beans.StoreConfigGuideInfoBean
import com.car.lanrovia.utils.ActivityJumper
import app.config.AppConfig
import okhttp3.Response
import logger.Logger2 as Logger

/**
 * Only one instance exists, built in the companion, so every caller reads and writes the same
 * user, token, company, store and OBD fields.
 */
class LoginModel private constructor() {
    companion object {
        /**
         * JvmField exposes this as a static field to Java; it is created when the companion is
         * initialised, before any of the getters below can run.
         */
        @JvmField
        val instance = LoginModel()

        /**
         * Returns the companion object itself, not a LoginModel.
         */
        val factory: Companion get() = this

        /**
         * The lock only guards a read of the already-built object; getInstance, getInstance2 and
         * instance all hand out the same LoginModel.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): LoginModel {
            return instance
        }

        @JvmStatic
        fun getInstance2(): LoginModel = instance
    }

    /**
     * Used by fetchWechatOpenId and weChatOpenIdRequest: a success flag plus a message, which on
     * success carries the server's string result in the first and the openid in the second.
     */
    interface LoginResultCallback {
        fun onResult(success: Boolean, msg: String?)
    }

    /**
     * One boolean outcome, shared by the profile, WeChat, store and OBD calls; several chains
     * forward it, so the value a listener hears may come from a later request than the one it was
     * passed to.
     */
    interface UserInfoRefreshListener {
        fun onRefreshUserInfo(success: Boolean)
    }

    /**
     * Never null: it starts as an empty UserInfoEntity and updateUserInfo(null) puts a new empty
     * one back. isLoggedIn reads only this object, not the stored token.
     */
    private var userInfoEntity: UserInfoEntity = UserInfoEntity()
    //当需要用户登录时的最后的回调
    internal var pendingCallback: LoadingCallback? = null

    //存储于SharedPreference，
    private var loginToken = ""
    /**
     * loginToken and loginToken4 cache the SharedPreferences values; an empty field makes the
     * getters fall back to the stored key, as happens after a process restart. loginToken4
     * receives the string result of the app-token request in onLoginSuccess.
     */
    private var loginToken4 = ""

    /**
     * OBDs of the account as last answered by fetchObdRights; read by checkObdInfoAvailable and
     * updateObdName.
     */
    private val obdInfoList = mutableListOf<ObdInfo>()

    /**
     * 店铺保存的OBD列表
     */
    private val obdInfoCache = mutableListOf<ObdInfo>()
    /**
     * userCode, userSecret and userAlias are plain holders: this class only sets them through
     * their setters and neither persists nor clears them, not even on logout.
     */
    private var userCode: String? = null
    private var userSecret: String? = null
    private var userAlias: String? = null
    /**
     * Selected company: updateUserInfo keeps it in step with company_lists, logout sets it to
     * null, and getCurrentCompanyId turns null into 0.
     */
    private var currentCompany: CompanyInfo? = null

    /**
     * getPublicImages returns this live list, so changes made by callers are seen by every other
     * caller.
     */
    private val publicImages = ArrayList<IndexResult.PublicImage>()

    private var storeInfo: StoreInfoBean? = null
    /**
     * Filled by fetchStoreAvailable on success or by setStoreAvailableStatus; isStoreExpired reads
     * status and overdue from it and treats null as not expired.
     */
    private var storeAvailableStatus: StoreAvailableStatusBean? = null
    /**
     * Store cid that fetchStoreAvailable sends as its cid parameter; getStoreListRequest sets it
     * from KEY_LAST_USE_STORE or the first listed store just before that call.
     */
    var selectedStoreId = 0
    /**
     * In-memory copy of the JSON stored under KEY_STORE_LIST; null means not loaded, which
     * getStoreCompanyList answers by parsing the stored copy again.
     */
    private var storeCompanyList: List<StoreCompanyBean>? = null
    private var needRefresh = false
    var isStoreLoaded = false
    /**
     * Maps each store menu label to a StoreMenuBean with a numeric function id, from 1001 to 4002
     * in groups by the thousands digit, and a false flag; fetchGuideInfo sends the id as its type
     * parameter.
     */
    var storeMenuMap = hashMapOf(
        "激活公众号" to StoreMenuBean(1001, false),
        "门店配置" to StoreMenuBean(1002, false),
        "项目配置" to StoreMenuBean(1003, false),
        "申请试用" to StoreMenuBean(1004, false),
        "门店客户" to StoreMenuBean(2001, false),
        "经营订单" to StoreMenuBean(2002, false),
        "经营分析" to StoreMenuBean(2003, false),
        "门店商城" to StoreMenuBean(2004, false),
        "门店项目" to StoreMenuBean(2005, false),
        "接车记录" to StoreMenuBean(2006, false),
        "我的账户" to StoreMenuBean(2007, false),
        "优惠券发放" to StoreMenuBean(3001, false),
        "宣传海报" to StoreMenuBean(3002, false),
        "推送触达" to StoreMenuBean(3003, false),
        "文章发布" to StoreMenuBean(3004, false),
        "服务案例" to StoreMenuBean(3005, false),
        "公众号配置" to StoreMenuBean(3006, false),
        "服务协议" to StoreMenuBean(4001, false),
        "隐私协议" to StoreMenuBean(4002, false)
    )
    val menuItems = ArrayList<Goods>()

    /**
     * Returns the live object, so writes through it, such as the openid set in bindWeChat, change
     * the model's state directly.
     */
    fun getUserInfoEntity(): UserInfoEntity {
        return userInfoEntity
    }

    /**
     * Adds login_token=uid_token only when logged in, using an ampersand when the URL already has
     * a query. Example: uid 42 and token abc turn page?x=1 into page?x=1&login_token=42_abc and
     * page into page?login_token=42_abc; a logged-out call returns the URL unchanged.
     */
    fun appendLoginToken(url: String): String {
        var target = url
        if (isLoggedIn()) {
            if (target.contains("?")) {
                target += "&login_token=${getUserId()}_${getLoginToken()}"
            } else {
                target += "?login_token=${getUserId()}_${getLoginToken()}"
            }
        }

        return target
    }

    /**
     * Memory first, then SharedPreferences; the debug key is read when ApiConfig.useDefaultEnv is
     * true, so the two environments keep separate sessions. An empty string comes back when
     * nothing was saved.
     */
    fun getLoginToken(): String {
        if (loginToken.isNotEmpty()) {
            return loginToken
        }
        if (ApiConfig.useDefaultEnv) return SPUtils.getInstance().getString("KEY_DEBUG_LOGIN_TOKEN", "")
        return SPUtils.getInstance().getString("KEY_LOGIN_TOKEN", "")
    }

    /**
     * Same lookup as getLoginToken for the second token, with its own pair of keys.
     */
    fun getLoginToken4(): String {
        if (loginToken4.isNotEmpty()) {
            return loginToken4
        }
        if (ApiConfig.useDefaultEnv) return SPUtils.getInstance().getString("KEY_DEBUG_LOGIN_TOKEN_4", "")
        return SPUtils.getInstance().getString("KEY_LOGIN_TOKEN_4", "")
    }


    /**
     * Read from SharedPreferences on every call, with no field cache; -1 when no uid was saved or
     * after clearLoginState.
     */
    fun getLoginUid(): Int {
        if (ApiConfig.useDefaultEnv) return SPUtils.getInstance().getInt("KEY_DEBUG_LOGIN_UID", -1)
        return SPUtils.getInstance().getInt("KEY_LOGIN_UID", -1)
    }

    /**
     * Writes both the field and the environment's key, so getLoginToken sees the new value at once
     * and after a restart; saving an empty string is how clearLoginState drops the session.
     */
    internal fun saveLoginToken(loginToken: String) {
        this.loginToken = loginToken
        if (ApiConfig.useDefaultEnv) {
            SPUtils.getInstance().putString("KEY_DEBUG_LOGIN_TOKEN", this.loginToken)
        } else {
            SPUtils.getInstance().putString("KEY_LOGIN_TOKEN", this.loginToken)
        }
    }

    internal fun saveLoginToken4(loginToken4: String) {
        this.loginToken4 = loginToken4
        if (ApiConfig.useDefaultEnv) {
            SPUtils.getInstance().putString("KEY_DEBUG_LOGIN_TOKEN_4", this.loginToken4)
        } else {
            SPUtils.getInstance().putString("KEY_LOGIN_TOKEN_4", this.loginToken4)
        }
    }

    /**
     * Only persisted; getUserId prefers the loaded entity's uid and falls back to this value.
     */
    internal fun saveLoginUid(uid: Int) {
        if (ApiConfig.useDefaultEnv) {
            SPUtils.getInstance().putInt("KEY_DEBUG_LOGIN_UID", uid)
        } else {
            SPUtils.getInstance().putInt("KEY_LOGIN_UID", uid)
        }
    }

    /**
     * Reports 0 to callback on success, after updateNickname has posted MODIFY_NICKNAME_SUCCESS,
     * and 1 on any failure. A server-side error goes through the same onFailure as a transport
     * error, which toasts the reason unless the code is 1001.
     */
    fun modifyInfo(
        info: ModifyInfoData?,
        callback: IntListener
    ) {
        // A false return from RestApiAccessor.modifyInfo means the request was not sent; that case
        // reports 1 and shows the network-unavailable toast.
        if (RestApiAccessor.modifyInfo(info, object : RestApiAccessor.ResponseCallback<ModifyInfoResult> {
                override fun isCancelled(): Boolean {
                    return false
                }

                override fun onSuccess(resp: YSResponse<ModifyInfoResult>) {
                    if (resp.isSuccess) {
                        // A missing nickname in the answer becomes an empty string instead of
                        // keeping the old name.
                        updateNickname(resp.result?.user_info?.nickname ?: "")
                        callback.onValue(0)
                    } else {
                        val result = resp.errcode
                        onFailure(result, resp.message)
                    }
                }

                override fun onFailure(code: Int, reason: String) {
                    callback.onValue(1)
                    if (code != 1001) {
                        ToastUtil.toastText(reason)
                    }
                }
            }) == false
        ) {
            callback.onValue(1)
            ToastUtil.toastText(R.string.network_unavailable)
        }
    }

    /**
     * Posts the file under the field name avatar to MODIFY_AVATAR; each outcome calls callback
     * once, 0 on success and 1 otherwise, and dismisses the tip dialog.
     */
    fun uploadAvatar(
        params: HashMap<String, Any>?,
        file: File?,
        callback: IntListener
    ) {
        if (!UploadUtil.postFile(ApiConfig.User.MODIFY_AVATAR, params, "avatar", file, object : AsynNetUtils.Callback {
                override fun onFailed(message: String) {
                    Logger2.log("LoginModel", "failed $message")
                    callback.onValue(1)
                    DialogUtils.dismissTipDialog()
                    ToastUtil.toastText(message)
                }

                override fun onResponse(dataTmp: String) {
                    var data = dataTmp
                    // The raw body is XXTea-decoded before JSON parsing; a body that fails to
                    // parse ends in the t == null branch with the parse-failed toast.
                    data = XXTea.decodeData(data)
                    Logger2.log("LoginModel", "data = $data")

                    val t: YSResponse<ModifyInfoResult>? =
                        JsonUtil.toObject(data, object : TypeToken<YSResponse<ModifyInfoResult>>() {}.type)
                    if (t != null) {
                        if (t.isSuccess) {
                            // updateAvatar writes the new URL into user_info and posts
                            // MODIFY_AVATAR_SUCCESS before callback hears 0.
                            val avatarUrl = t.result.user_info.avatar
                            updateAvatar(avatarUrl)
                            callback.onValue(0)
                            ToastUtil.toastText(R.string.modify_success)
                            DialogUtils.dismissTipDialog()
                            return
                        } else if (t.errcode == 20027) {
                            callback.onValue(1)
                            DialogUtils.dismissTipDialog()
                            DialogUtils.showLogoutPrompt()
                        } else {
                            // Other server errors reuse onFailed, so they log, report 1, dismiss
                            // the dialog and toast the server message.
                            onFailed(t.message)
                        }
                    } else {
                        callback.onValue(1)
                        DialogUtils.dismissTipDialog()
                        ToastUtil.toastText(R.string.avatar_parse_failed)
                    }
                }
            })
        ) {
            // postFile returning false means no upload went out.
            callback.onValue(1)
            DialogUtils.dismissTipDialog()
            ToastUtil.toastText(R.string.network_unavailable)
        }
    }

    /**
     * 用户登录状态
     */
    fun isLoggedIn(): Boolean {
        // Depends only on the in-memory entity's uid, so right after a cold start it stays false
        // until fetchUserDetail applies a user, even when a token is stored.
        return !isEmpty(userInfoEntity.user_info?.uid)
    }

    /**
     * 用户角色
     * 私人客户：Personal
     * 公司客户：Company
     * 未登录：UnLogin
     */
    fun getUserRole(): String {
        // Checked in order: a non-null but empty company list gives Personal; otherwise a selected
        // company with cid above 0 gives Company; anything else, including a null list with no
        // company, gives UnLogin. Example: company_lists = [] gives Personal even when
        // currentCompany is set.
        if(userInfoEntity.company_lists?.isEmpty() == true){
            return "Personal"
        }else if(getCurrentCompanyId()>0){
            return "Company"
        }else{
            return "UnLogin"
        }
    }

    /**
     * 评审模式
     */
    fun isReviewMode(): Boolean {
        return false
    }

    /**
     * 确保登录
     */
    @JvmOverloads
    fun requireLogin(callback: LoadingCallback?, force: Boolean = false) {
        // Drops any callback still waiting from an earlier call, so only the latest requester is
        // answered.
        pendingCallback = null

        // force sends an already signed-in user through the login screen again.
        if (isLoggedIn() && !force) {
            //已经登录，通知成功，继续流程
            if (callback != null) {
                // 0 is the already-signed-in answer; notifyLoginSuccess sends 2 and onLoginSuccess
                // sends 3 to a waiting callback.
                callback.onResult(0)
            }
        } else {
            // The callback is parked until notifyLoginSuccess or onLoginSuccess reaches it.
            pendingCallback = callback

            ApplicationUtils.instance.toLogin()
        }
    }

    /**
     * Unlike requireLogin, a logged-out user first gets a confirm dialog. The callback is parked
     * in both answers; isOk false opens the login screen, while isOk true calls notifyLoginSuccess
     * at once, so the callback hears 2 without any login.
     */
    fun ensureLoggedIn(callback: LoadingCallback?) {
        if (isLoggedIn()) {
            callback?.onResult(0)
        } else {
            DialogUtils.showNotCancelableConfirm { dlg: AlertDialog, isOk: Boolean ->
                pendingCallback = callback

                if (!isOk) {
                    ApplicationUtils.instance.toLogin()
                } else {
                    //选择继续使用，通知
                    notifyLoginSuccess()
                }
            }
        }
    }

    /**
     * Sends 2 and empties the slot, so a parked callback is answered at most once through this
     * path.
     */
    fun notifyLoginSuccess() {
        pendingCallback?.onResult(2)
        pendingCallback = null
    }

    /**
     * Sends the uid and token from the login entity to CREATE_APP_TOKEN before anything is stored.
     * Only a successful answer saves the uid, the token and the returned string, loads user
     * detail, posts LOGIN_SUCCESS and requests the store list. callback gets the server message
     * when the app-token call fails, otherwise the store-list outcome traced below.
     */
    fun onLoginSuccess(entity: LoginEntity?, callback: ((result: String?) -> Unit)?) {
        // The waiting callback hears 3 before the app-token request starts and is not cleared
        // here, so a later notifyLoginSuccess would send it 2 as well.
        pendingCallback?.onResult(3)
        val info = LoginInfo()
        info.uid = entity?.uid
        info.login_token = entity?.token ?: ""
        // Both coroutines run in the viewModelScope of commonViewModel(), so cancelling that scope
        // also stops the follow-up calls.
        val model: CommonViewModel = commonViewModel()
        val url = ApiConfig.User.CREATE_APP_TOKEN
        val params = HashMap<String, Any>()
        val scope = model.viewModelScope
        val headers = getHeaderMap()
        scope.launch(getNetDispatcher()) {
            val response = netRequest<String>(url, params, info, true, ApiConfig.XXTEA_KEY, headers)
            scope.launch(Dispatchers.Main) {
                if (response != null && response.isSuccess) {
                    // At this point isLoggedIn is still false, so getLoginInfo, passed to the
                    // store-list request below, falls back to the uid and token saved here.
                    saveLoginUid(entity?.uid ?: -1)
                    saveLoginToken(entity?.token ?: "")
                    saveLoginToken4(response.result ?: "")
                    // fetchUserDetail and the store-list request run side by side; neither waits
                    // for the other.
                    fetchUserDetail(null)
                    RxBus.get().post("LOGIN_SUCCESS", DefaultHolder.INSTANCE)
                    // The store list decides where the login leads: none -> "toCreateStore".
                    scope.launch(getNetDispatcher()) {
                        // Trace: a failed store-list call runs the first lambda, so
                        // callback(null). Otherwise fetchStoreAvailable's null success turns into
                        // an empty string and then back into null through ifEmpty, while its error
                        // message passes through unchanged. Codes 509, 20027 and 200 run neither
                        // lambda, so callback is not called.
                        getStoreListRequest(ApiConfig.Store.GET_STORE_COMPANY_LIST, null, hashMapOf(), getLoginInfo(), true,
                            ApiConfig.XXTEA_KEY, getHeaderMap(), null, scope, this@LoginModel,
                            { callback?.invoke(null) }, { callback?.invoke(it.ifEmpty { null }) })
                    }
                } else {
                    callback?.invoke(response?.message)
                }
            }
        }
    }

    /**
     * Resets the persisted session for the current environment: uid -1, both tokens empty, store
     * list "[]" and store status 0. KEY_LAST_USE_STORE is left alone, so the next
     * getStoreListRequest picks that store again; the in-memory user and company are cleared by
     * logout.
     */
    fun clearLoginState() {
        Logger2.log("LoginModel", "清除用户登录token！")
        saveLoginUid(-1)
        saveLoginToken("")
        saveLoginToken4("")
        storeCompanyList = null
        SPUtils.getInstance().putString("KEY_STORE_LIST", "[]")
        SPUtils.getInstance().putInt("KEY_STORE_STATUS", 0)
    }

    /**
     * Applies a fetched entity, keeps currentCompany valid against its company_lists, then tells
     * SessionManager and the crash reporter who is signed in. A match needs both cid and
     * goods_name equal. Example: current 5/A with list [5/A, 7/B] keeps 5/A; list [7/B] alone
     * switches to 7/B and disconnects Bluetooth; with no current company the first entry is chosen
     * without disconnecting.
     */
    private fun updateUserInfo(userEntityTmp: UserInfoEntity?) {
        if (userEntityTmp != null) {
            userInfoEntity = userEntityTmp

            val listCount = userEntityTmp.company_lists?.size ?: 0
            if (listCount <= 0) {
                currentCompany = null
            } else {
                if (currentCompany != null) {
                    if (userInfoEntity.company_lists != null) {
                        for (info in userInfoEntity.company_lists) {
                            if (info.cid == getCurrentCompany()?.cid &&
                                info.goods_name == getCurrentCompany()?.goods_name
                            ) {
                                // The matched entry from the new list replaces the old object, so
                                // later reads see its fresh fields such as roles.
                                setCurrentCompany(info)
                                // reportUserLogin repeats the three session and crash-report steps
                                // from the end of this method, so returning early skips nothing.
                                return reportUserLogin(userEntityTmp)
                            }
                        }
                    }

                    //找不到匹配的公司，使用第一个公司更新数据
                    safeInvoke {
                        // The list is known to be non-empty here, so this selects
                        // company_lists[0].
                        setCurrentCompany(
                            if (getUserInfoEntity().company_lists?.size ?: 0 > 0) getUserInfoEntity().company_lists?.get(0) else null
                        )
                    }
                    BluetoothService.getInstance().disconnect() //重新选择服务车后，断开蓝牙
                    return reportUserLogin(userEntityTmp)
                }
                //当前没有选择公司，选择第一个公司
                currentCompany = userInfoEntity.company_lists?.get(0)
            }
            // The session gets uid and token, and the crash reporter the uid or "-1", only after
            // currentCompany is settled.
            SessionManager.getInstance().updateAppLoginInfo(getUserId(), getLoginToken())
            CrashReport.setUserId(
                ApplicationUtils.instance.application,
                userEntityTmp.user_info?.uid?.toString() ?: "-1"
            )
        } else {
            // A null entity signs the session out with uid -1 and an empty token but leaves
            // currentCompany for the caller to clear.
            userInfoEntity = UserInfoEntity()
            SessionManager.getInstance().updateAppLoginInfo(-1, "")
        }
        SessionManager.getInstance().refresh()
    }

    private fun reportUserLogin(userEntityTmp: UserInfoEntity) {
        SessionManager.getInstance().updateAppLoginInfo(getUserId(), getLoginToken())
        CrashReport.setUserId(
            ApplicationUtils.instance.application,
            userEntityTmp.user_info?.uid?.toString() ?: "-1"
        )
        SessionManager.getInstance().refresh()
    }

    /**
     * Prefers the loaded entity's uid, converted with toInt; when isEmpty reports it absent the
     * persisted uid is used, so -1 comes back only when neither exists.
     */
    fun getUserId(): Int {
        val uid = userInfoEntity.user_info?.uid
        return if (isEmpty(uid)) {
            getLoginUid()
        } else {
            userInfoEntity.user_info?.uid?.toInt() ?: getLoginUid()
        }
    }

    /**
     * Both branches fill the same fields and differ only in the uid source: getUserId when logged
     * in, the stored uid otherwise. cid is 0 without a selected company.
     */
    fun getLoginInfo(): LoginInfo {
        val info: LoginInfo
        if (isLoggedIn()) {
            info = LoginInfo()
            info.uid = getUserId()
            info.login_token = getLoginToken()
            info.cid = getCurrentCompanyId()
        } else {
            info = LoginInfo()
            info.uid = getLoginUid()
            info.login_token = getLoginToken()
            info.cid = getCurrentCompanyId()
        }
        return info
    }

    fun getMobile(): String? {
        return userInfoEntity.user_info?.mobile
    }

    /**
     * Masks only 11-character numbers, keeping the first 3 and last 4 characters: 12345678901
     * becomes 123****8901. Other lengths come back unmasked, a missing mobile gives an empty
     * string, and a logged-out user always gets an empty string.
     */
    fun getMaskedMobile() = if (isLoggedIn())
        (userInfoEntity.user_info?.mobile ?: "").let {
            if (TextUtils.isEmpty(it) || it.length != 11) it else it.substring(0, 3) + "****" + it.substring(
                it.length - 4
            )
        }else ""

    /**
     * Returns the live list, which fetchObdRights clears and refills on the main thread, so
     * holders see those changes.
     */
    fun getObdInfoList(): List<ObdInfo> {
        return obdInfoList
    }

    fun getObdInfoCache(): List<ObdInfo> {
        return obdInfoCache
    }

    fun getPublicImages() = publicImages

    fun getCurrentCompany(): CompanyInfo? {
        return currentCompany
    }

    /**
     * Compares the selected company's customer_type with a fixed string; false when no company is
     * selected.
     */
    fun isStoreCustomer(): Boolean {
        return currentCompany?.customer_type == "CustomerTypeStore"
    }

    /**
     * Order matters for listeners: the home tab is reset to index 0 and the in-memory user is
     * dropped through updateUserInfo(null) before LOGOUT_SUCCESS is posted. Persisted tokens are
     * wiped only in the RestApiAccessor.logout callbacks, on success and on failure alike; until
     * one runs, getLoginToken still returns the stored token. The method ends by opening the login
     * screen.
     */
    fun logout() {
        val index = IntHolder()
        index.value = 0
        RxBus.get().post("HomeSelect", index)

        updateUserInfo(null)
        CarBrandManager.getInstance().reset()

        //调用退出接口
        val url = ApiConfig.User.USER_LOGOUT
        // The USER_LOGOUT call runs in GlobalScope, so it is not tied to the lifetime of any
        // screen.
        val scope = GlobalScope
        val headers = getHeaderMap()
        scope.launch(getNetDispatcher()) {
            netRequest<Any>(url, null, null, true, ApiConfig.XXTEA_KEY, headers)
        }

        // A second logout request goes through RestApiAccessor; its callbacks are what clear the
        // stored session.
        RestApiAccessor.logout(object : RestApiAccessor.ResponseCallback<Any> {
            override fun isCancelled(): Boolean {
                return false
            }

            override fun onSuccess(resp: YSResponse<Any>?) {
                clearLoginState()
            }

            override fun onFailure(code: Int, reason: String) {
                clearLoginState()
            }
        })

        RxBus.get().post("LOGOUT_SUCCESS", DefaultHolder.INSTANCE)

        // The push token and selected company are dropped after the bus event, and Bluetooth is
        // disconnected before the login screen opens.
        PushManager.pushToken = null
        currentCompany = null
        HomeUtil.logout()
        BluetoothService.getInstance().disconnect()
        ApplicationUtils.instance.toLogin()
    }

    fun getCurrentCompanyId(): Int {
        return currentCompany?.cid ?: 0
    }

    /**
     * No check against company_lists here; updateUserInfo checks the choice again on the next user
     * fetch.
     */
    fun setCurrentCompany(currentCompany: CompanyInfo?) {
        this.currentCompany = currentCompany
    }

    /**
     * Falls back to the mobile when the nickname is empty, so the result is null when both are
     * missing.
     */
    fun getDisplayName(): String? {
        return if (isEmpty(userInfoEntity.user_info?.nickname))
            getMobile()
        else
            userInfoEntity.user_info?.nickname ?: ""

    }

    /**
     * Gives the not_login string resource when logged out rather than null.
     */
    fun getDisplayMobile(): String? {
        return if (isLoggedIn()) userInfoEntity.user_info?.mobile else {
            resourceString(R.string.not_login)
        }
    }

    fun getAvatar(): String? {
        return userInfoEntity.user_info?.avatar
    }

    /**
     * A local change only: the avatar is written into user_info when present, and
     * MODIFY_AVATAR_SUCCESS is posted even when user_info is null; no request is sent.
     */
    fun updateAvatar(avatar: String) {
        userInfoEntity.user_info?.avatar = avatar
        RxBus.get().post("MODIFY_AVATAR_SUCCESS", DefaultHolder.INSTANCE)
    }

    /**
     * Same pattern as updateAvatar for the nickname, posting MODIFY_NICKNAME_SUCCESS.
     */
    fun updateNickname(name: String) {
        userInfoEntity.user_info?.nickname = name
        RxBus.get().post("MODIFY_NICKNAME_SUCCESS", DefaultHolder.INSTANCE)
    }

    /**
     * Renames each OBD in obdInfoList whose uuid matches. obdInfoCache holds the same objects that
     * fetchObdRights copied from obdInfoList, so those cache entries change too, while store OBDs
     * in the cache do not.
     */
    fun updateObdName(uuid: String?, name: String) {
        for (obdInfo in obdInfoList) {
            if (obdInfo.uuid == uuid) {
                obdInfo.name = name
            }
        }
    }

    fun getPublicTesting(): Int {
        return userInfoEntity.user_info?.public_testing ?: 0
    }

    fun isPublicTesting(): Boolean {
        return userInfoEntity.user_info?.public_testing == 1
    }

    /**
     * Only when logged in: the flag is set locally, then fetchUserDetail replaces the whole entity
     * with the server's copy, so the local value lasts only until that answer.
     */
    fun setPublicTesting(publicTesting: Int) {
        if (isLoggedIn()) {
            userInfoEntity.user_info?.public_testing = publicTesting
            //刷新用户信息
            fetchUserDetail(null)
        }
    }

    /**
     * 返回版本是否为正式版
     */
    fun isProductionEnv(): Boolean {
        // Compares ApiConfig.appVersionCode with 3; no other value counts as production.
        return ApiConfig.appVersionCode == 3
    }

    /**
     * Beta only when logged in and public_testing is 1; every other case, logged out included, is
     * Release.
     */
    fun getEnvironmentName(): String {
        return if ((isLoggedIn() && 1 == userInfoEntity.user_info?.public_testing)) "Beta" else "Release"
    }

    fun getCommissionShare(): Int {
        return userInfoEntity.partner_info?.commission_share ?: 0
    }

    fun setUserAlias(userAlias: String?) {
        this.userAlias = userAlias
    }

    fun getUserAlias(): String? {
        return userAlias
    }

    fun setUserCode(userCode: String?) {
        this.userCode = userCode
    }

    fun getUserCode(): String? {
        return userCode
    }

    fun setUserSecret(userSecret: String?) {
        this.userSecret = userSecret
    }

    fun getUserSecret(): String? {
        return userSecret
    }

    /**
     * 获取用户详情
     */
    @JvmOverloads
    fun fetchUserDetail(listener: UserInfoRefreshListener?, isRefresh: Boolean = false) {
        // Loads the user and applies it; unless isRefresh is set, fetchMemberRole then applies the
        // same entity again once its own request ends. fetchStoreRights(null) starts straight away
        // beside this request, whatever its outcome. A failed detail call reports false and skips
        // the OBD request; JvmOverloads gives Java a one-argument form with isRefresh false.
        val url = ApiConfig.User.USER_DETAIL
        val headers = getHeaderMap()
        val scope = commonScope()
        scope.launch(getNetDispatcher()) {
            val response = netRequest<UserInfoEntity>(url, null, null, true, ApiConfig.XXTEA_KEY, headers)
            scope.launch(Dispatchers.Main) {
                if (response != null && response.isSuccess) {
                    // The entity is applied before OBD rights are requested, so currentCompany is
                    // already settled by then.
                    updateUserInfo(response.result)
                    if (!isRefresh) {
                        fetchMemberRole(response.result)
                    }
                    // the account's OBDs come with it (nothing else loads them); the listener hears their answer
                    fetchObdRights(arrayListOf(), listener)
                } else {
                    listener?.onRefreshUserInfo(false)
                }
            }
        }
        fetchStoreRights(null)
    }

    /**
     * Same as fetchUserDetail with isRefresh true, which skips fetchMemberRole.
     */
    fun refreshUserInfo(listener: UserInfoRefreshListener?) = fetchUserDetail(listener, true)

    fun setStoreInfo(storeInfo: StoreInfoBean?) {
        this.storeInfo = storeInfo
    }

    fun setStoreAvailableStatus(msg: StoreAvailableStatusBean?) {
        storeAvailableStatus = msg
    }

    fun getStoreAvailableStatus(): StoreAvailableStatusBean? {
        return storeAvailableStatus
    }

    /**
     * 检查门店是否已过期
     */
    fun isStoreExpired(): Boolean {
        // instance is this same object. Expired needs status 2 or 3 together with overdue 1:
        // status 3 with overdue 1 is expired, while status 2 with overdue 0, status 1 with overdue
        // 1, or no status object at all are not.
        val model = instance
        val status = model.storeAvailableStatus?.status
        val overdue = model.storeAvailableStatus?.overdue
        return (status == 2 || status == 3) && (overdue == 1)
    }

    fun getStoreStatus(): Int {
        // Read from SharedPreferences; in this class only clearLoginState writes the key, setting
        // it to 0.
        return SPUtils.getInstance().getInt("KEY_STORE_STATUS", 0)
    }

    /**
     * On success replaces storeCompanyList and persists it as JSON under KEY_STORE_LIST; on
     * failure only the memory copy is nulled, so getStoreCompanyList falls back to the last stored
     * list. fetchUserDetail calls it with a null listener.
     */
    fun fetchStoreRights(listener: UserInfoRefreshListener?) {
        val params = HashMap<String, Any>()
        val url = ApiConfig.Store.GET_STORE_RIGHTS_LIST
        val headers = getHeaderMap()
        val scope = commonScope()
        scope.launch(getNetDispatcher()) {
            val response = netRequest<List<StoreCompanyBean>>(url, params, null, true, ApiConfig.XXTEA_KEY, headers)
            scope.launch(Dispatchers.Main) {
                if (response != null && response.isSuccess) {
                    storeCompanyList = response.result
                    SPUtils.getInstance().putString("KEY_STORE_LIST", JSON.toJSONString(response.result))
                    listener?.onRefreshUserInfo(true)
                } else {
                    storeCompanyList = null
                    listener?.onRefreshUserInfo(false)
                }
            }
        }
    }

    /**
     * Reads selectedStoreId at call time, so it must be set first, as getStoreListRequest does.
     * callback gets null on success, after storeAvailableStatus is replaced, and the server
     * message otherwise.
     */
    private fun fetchStoreAvailable(callback: (result: String?) -> Unit) {
        val params = HashMap<String, Any>()
        params["cid"] = selectedStoreId
        val url = ApiConfig.Store.GET_STORE_AVAILABLE
        val headers = getHeaderMap()
        val scope = commonScope()
        scope.launch(getNetDispatcher()) {
            val response = netRequest<StoreAvailableStatusBean>(url, params, null, true, ApiConfig.XXTEA_KEY, headers)
            scope.launch(Dispatchers.Main) {
                if (response != null && response.isSuccess) {
                    storeAvailableStatus = response.result
                    callback(null)
                } else {
                    callback(response?.message)
                }
            }
        }
    }

    /**
     * Handles a success like fetchStoreRights, but asks GET_STORE_COMPANY_LIST with the display
     * mobile as its mobile parameter; a failure leaves storeCompanyList as it was.
     */
    fun fetchStoreCompanyList(callback: ((result: String?) -> Unit)?) {
        val params = HashMap<String, Any>()
        params["mobile"] = getDisplayMobile()!!
        val url = ApiConfig.Store.GET_STORE_COMPANY_LIST
        val headers = getHeaderMap()
        val scope = commonScope()
        scope.launch(getNetDispatcher()) {
            val response = netRequest<List<StoreCompanyBean>>(url, params, null, true, ApiConfig.XXTEA_KEY, headers)
            scope.launch(Dispatchers.Main) {
                if (response != null && response.isSuccess) {
                    storeCompanyList = response.result
                    SPUtils.getInstance().putString("KEY_STORE_LIST", JSON.toJSONString(response.result))
                    callback?.invoke(null)
                } else {
                    callback?.invoke(response?.message)
                }
            }
        }
    }

    fun setStoreCompanyList(storeCompanyList: List<StoreCompanyBean>?) {
        this.storeCompanyList = storeCompanyList
    }

    /**
     * Returns the field without the SharedPreferences fallback of getStoreCompanyList;
     * getStoreListRequest reads it right after setting it.
     */
    fun getCachedStoreCompanyList(): List<StoreCompanyBean>? {
        return storeCompanyList
    }

    /**
     * Refills the field from KEY_STORE_LIST when isEmpty reports it empty; a stored "[]" parses to
     * an empty list, so the parse repeats on each call until a non-empty list is set.
     */
    fun getStoreCompanyList(): List<StoreCompanyBean>? {
        if (isEmpty(storeCompanyList)) {
            //读取上一次的门店列表
            storeCompanyList = JSON.parseArray(
                SPUtils.getInstance().getString("KEY_STORE_LIST", "[]"),
                StoreCompanyBean::class.java
            )
        }
        return storeCompanyList
    }

    fun getStoreInfo(): StoreInfoBean? {
        return storeInfo
    }

    fun isNeedRefresh(): Boolean {
        return needRefresh
    }

    fun setNeedRefresh(needRefresh: Boolean) {
        this.needRefresh = needRefresh
    }

    //最后使用的门店CID
    fun getLastUseStore(): Int {
        // Written by getStoreListRequest when it falls back to the first store; 0 means no store
        // has been chosen.
        return SPUtils.getInstance().getInt("KEY_LAST_USE_STORE", 0)
    }

    /**
     * 检测用户是否绑定微信
     */
    fun isWechatBound(): Boolean {
        // Bound means a non-empty openid on the loaded user; bindWechat and bindWeChat set it
        // locally and unbindWechat reloads the user.
        return !TextUtils.isEmpty(userInfoEntity.user_info?.openid)
    }

    fun bindWechat(
        data: WeChatLoginData,
        callback: UserInfoRefreshListener?
    ) {
        // Sends only the openid; on success the openid is written into user_info locally without
        // reloading the user. It runs in GlobalScope, so the callback fires even after the calling
        // screen has gone.
        val params = HashMap<String, Any>()
        params["openid"] = data.openid
        val url = ApiConfig.WeChat.BIND_WX
        val scope = GlobalScope
        val headers = getHeaderMap()
        scope.launch(getNetDispatcher()) {
            val response = netRequest<Any>(url, params, null, true, ApiConfig.XXTEA_KEY, headers)
            scope.launch(Dispatchers.Main) {
                if (response != null && response.isSuccess) {
                    userInfoEntity.user_info?.openid = data.openid
                    callback?.onRefreshUserInfo(true)
                } else {
                    callback?.onRefreshUserInfo(false)
                }
            }
        }
    }

    fun unbindWechat(callback: UserInfoRefreshListener?) {
        // Success leads into fetchUserDetail(callback), so the true or false the callback hears is
        // the outcome of the OBD request at the end of that chain, not of the unbind itself.
        val url = ApiConfig.WeChat.UN_BOUND_WX
        val headers = getHeaderMap()
        val scope = commonScope()
        scope.launch(getNetDispatcher()) {
            val response = netRequest<Any>(url, null, null, true, ApiConfig.XXTEA_KEY, headers)
            scope.launch(Dispatchers.Main) {
                if (response != null && response.isSuccess) {
                    fetchUserDetail(callback)
                } else {
                    callback?.onRefreshUserInfo(false)
                }
            }
        }
    }

    fun wxLogin(
        weChatLoginData: WeChatLoginData,
        callback: UserInfoRefreshListener?
    ) {
        // A successful WeChat login is handed to onLoginSuccess, whose string result becomes a
        // boolean: null is true and any text false. Example: an account with no store yields
        // "toCreateStore" and so false. A failed call clears the in-memory user and reports false.
        val params = HashMap<String, Any>()
        params["openid"] = weChatLoginData.openid
        val url = ApiConfig.WeChat.WX_LOGIN
        val headers = getHeaderMap()
        val scope = commonScope()
        scope.launch(getNetDispatcher()) {
            // The answer is the login's token and uid (LoginEntity, as the WeChat login request reads it), kept as the SMS login keeps them.
            val response = netRequest<LoginEntity>(url, params, null, true, ApiConfig.XXTEA_KEY, headers)
            scope.launch(Dispatchers.Main) {
                if (response != null && response.isSuccess) {
                    onLoginSuccess(response.result) { message -> callback?.onRefreshUserInfo(message == null) }
                } else {
                    updateUserInfo(null)
                    callback?.onRefreshUserInfo(false)
                }
            }
        }
    }

    fun fetchWechatOpenId(openIdData: WeChatOpenIdData, callback: LoginResultCallback?) {
        // The code from openIdData, or an empty string when it is null, is exchanged for a string
        // result that reaches the callback as msg with true; a failure passes the server message,
        // or null when no response came back.
        val params = HashMap<String, Any>()
        params["code"] = openIdData.code ?: ""
        val url = ApiConfig.WeChat.APP_WX_OPEN_ID
        val scope = GlobalScope
        val headers = getHeaderMap()
        scope.launch(getNetDispatcher()) {
            val response = netRequest<String>(url, params, null, true, ApiConfig.XXTEA_KEY, headers)
            scope.launch(Dispatchers.Main) {
                if (response != null && response.isSuccess) {
                    callback?.onResult(true, response.result)
                } else {
                    callback?.onResult(false, response?.message)
                }
            }
        }
    }

    private fun fetchMemberRole(userInfo: UserInfoEntity?) {
        // Calls GET_MEMBER_ROLE and, once that completes with either outcome, applies the entity
        // it was given through updateUserInfo again; the answer body is not parsed here.
        val url = ApiConfig.Store.GET_MEMBER_ROLE
        val headers = getHeaderMap()
        val scope = commonScope()
        scope.launch(getNetDispatcher()) {
            netRequest<Any>(url, null, null, true, ApiConfig.XXTEA_KEY, headers)
            scope.launch(Dispatchers.Main) {
                updateUserInfo(userInfo)
            }
        }
    }

    fun fetchGuideInfo(menuName: String) {
        // Looks up the function id for a menu label and sends it as type to GET_GUIDE_INFO. "门店管理"
        // has no entry of its own and uses the "门店配置" entry, 1002; an unknown label sends no type
        // at all.
        val params = HashMap<String, Any>()
        val model = instance
        val menuItem = model.storeMenuMap[menuName]
        val bean = if (menuName == "门店管理") {
            model.storeMenuMap["门店配置"]
        } else {
            menuItem
        }
        if (bean != null) {
            params["type"] = bean.functionId
        }
        val url = ApiConfig.Store.GET_GUIDE_INFO
        val headers = getHeaderMap()
        val scope = commonScope()
        scope.launch(getNetDispatcher()) {
            netRequest<Any>(url, params, null, true, ApiConfig.XXTEA_KEY, headers)
        }
    }

    fun fetchObdRights(
        storeGoodsList: ArrayList<ObdInfo>,
        callback: UserInfoRefreshListener?
    ) {
        // uuid is sent empty. Example: a storeGoodsList of 2 and an answer of 3 OBDs leave
        // obdInfoList with 3 entries and obdInfoCache with 5, the 2 given ones first. The cache
        // holds the same objects as obdInfoList, which is why updateObdName reaches both.
        val params = HashMap<String, Any>()
        params["uuid"] = ""
        val url = ApiConfig.Obd.OBD_RIGHT_LIST
        val headers = getHeaderMap()
        val scope = commonScope()
        scope.launch(getNetDispatcher()) {
            val response = netRequest<List<ObdInfo>>(url, params, null, true, ApiConfig.XXTEA_KEY, headers)
            scope.launch(Dispatchers.Main) {
                if (response != null && response.isSuccess) {
                    // Both lists are replaced only on success, and always on the main thread; the
                    // cache takes a copy of the caller's list followed by the account's OBDs.
                    obdInfoList.clear()
                    obdInfoList.addAll(response.result ?: emptyList())
                    obdInfoCache.clear()
                    obdInfoCache.addAll(storeGoodsList)
                    obdInfoCache.addAll(obdInfoList)
                    callback?.onRefreshUserInfo(true)
                } else {
                    callback?.onRefreshUserInfo(false)
                }
            }
        }
    }

    /**
     * Loads the Lua scripts for the host bridge: the script version the login offers (downloaded
     * when it differs from the local one), else the local one. The callback gets 0 once that load
     * has finished, and 1 at once when a version is already running (nothing is reloaded).
     * libPaths names the script libraries; YSLuaManager loads its fixed set.
     */
    fun initLua(libPaths: String?, callback: LoadingCallback?) {
        // The offered version comes from lua_script_info of the entity loaded at call time, so
        // calling this before user detail is applied passes whatever the empty entity holds.
        val lua = YSLuaManager.getInstance()
        if (lua.mLuaInitState == YSLuaManager.LuaInitState.Finish) {
            callback?.onResult(1)
            return
        }
        lua.checkUpdateLua(userInfoEntity.lua_script_info) { callback?.onResult(0) }
    }

    /**
     * 检查OBD设备可用
     */
    fun checkObdInfoAvailable(fromWhere: String, callback: ObdCheckCallback?) {
        // 0 when obdInfoList has at least one OBD, else 1 plus the index prompt for fromWhere.
        // Only fetchObdRights fills that list, so the check fails until its first successful
        // answer.
        if (obdInfoList.isNotEmpty()) {
            callback?.onResult(0)
        } else {
            callback?.onResult(1)
            DialogUtils.showIndexPrompt(fromWhere)
        }
    }

    // 登录相关接口

    /**
     * 绑定微信
     */
    suspend fun bindWeChat(
        url: String,
        body: Any?,
        headers: MutableMap<String, Any?>?,
        loginInfo: LoginInfo,
        isEncryption: Boolean,
        encryptionKey: String?,
        updateHeader: Map<String, Any?>,
        okHttpClient: okhttp3.OkHttpClient?,
        coroutine: CoroutineScope,
        loginModel: LoginModel,
        data: WeChatLoginData,
        callback: UserInfoRefreshListener?
    ) {
        // execute blocks until the server answers, and the body is chosen four ways: a null body
        // with a header map puts isStoreId into that map, true when the URL contains "saas/", and
        // lets getReqData sign it; a null body and null map send an empty signed map; a
        // RequestBody goes as is; any other object is wrapped in YSReqData, signed by
        // RequestSigner, then XXTea-encoded or sent as plain JSON.
        try {
            val request = Request.Builder().url(url)
            if (body == null && headers != null) {
                // The caller's map is changed in place, so it still carries isStoreId after the
                // call.
                headers["isStoreId"] = url.contains("saas/")
                request.post(
                    getReqData(
                        headers,
                        loginInfo,
                        isEncryption,
                        encryptionKey
                    ).toRequestBody()
                )
            } else if (body == null && headers == null) {
                request.post(
                    getReqData(
                        hashMapOf(),
                        loginInfo,
                        isEncryption,
                        encryptionKey
                    ).toRequestBody()
                )
            } else if (body is RequestBody) {
                request.post(body)
            } else if (body != null) {
                val reqData = YSReqData<Any?>()
                reqData.data = body
                RequestSigner.sign(reqData, loginInfo)
                LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(reqData)}")
                val reqDatas =
                    if (isEncryption) XXTea.encodeReqData(reqData, encryptionKey).toRequestBody()
                    else reqData.toJson().toRequestBody()
                request.post(reqDatas)
            }
            // updateHeader entries become HTTP headers through toString, so a null value is sent
            // as the text "null".
            updateHeader.forEach {
                request.addHeader(it.key, it.value.toString())
            }
            val httpRequest = request.build()
            // A given client wins; without one, isEncryption picks the encrypting client over the
            // plain one.
            val response = when {
                okHttpClient != null -> okHttpClient.newCall(httpRequest).execute()
                isEncryption -> okhttpEncryption.newCall(httpRequest).execute()
                else -> okhttp.newCall(httpRequest).execute()
            }
            LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
            LogUtils.trace("HTTP==LOG", "url：${url}")
            for ((key, value) in response.request.headers) {
                LogUtils.trace("HTTP==LOG", "headers：key = $key value = $value")
            }
            // A non-2xx status closes the response and stops with a toast; callback is not called.
            if (response.isSuccessful.not()) {
                response.close()
                ToastUtil.toastText(Exception("NetWorkException").message ?: "绑定失败")
                return
            }
            if (response.body == null) {
                ToastUtil.toastText(
                    NullPointerException("网络正常，response无赋值").message
                        ?: "绑定失败"
                )
                return
            }
            // string() reads the body once; the text is kept so the 509 branch can parse it a
            // second time.
            val responseBody = response.body?.string()
            val type = object : TypeToken<YSResponse<String>>() {}.type
            // A parse error is logged and becomes null, which the UI handler reports as a protocol
            // error.
            val data2 = try {
                JSON.parseObject<YSResponse<String>?>(responseBody, type)
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }
            LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
            LogUtils.trace("HTTP==LOG", "data = ${data2.toJson()}")
            // Result handling goes to workOnUI in the caller's scope; the catch lambda receives an
            // exception and toasts its message.
            workOnUI(
                `catch` = {
                    data2?.errcode?.toInt()
                    ToastUtil.toastText(it.message ?: "绑定失败")
                },
                scope = coroutine,
                handler = {
                    if (data2 == null) {
                        ToastUtil.toastText(Exception("协议解析错误").message ?: "绑定失败")
                        return@workOnUI
                    }
                    when (data2.errcode) {
                        // For 509 the same body is parsed again as ServiceCloseResult to read the
                        // notice.
                        509 -> {
                            // 服务关闭，展示公告
                            val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            val serviceClose = try {
                                JSON.parseObject<YSResponse<ServiceCloseResult>?>(responseBody, serviceCloseType)
                            } catch (e: Exception) {
                                LogUtils.info("fromJson", e.toString())
                                null
                            }
                            AppConfig.getInstance().showServiceCloseNotice(serviceClose?.result?.notice)
                        }
                        // Codes 20027 and 200 sign the app out through AppConfig when it reports a
                        // login or a store id other than -1.
                        20027, 200 -> {
                            if (AppConfig.getInstance().isLogin() || AppConfig.getInstance().getStoreId() != -1) {
                                AppConfig.getInstance().logout()
                            }
                        }
                        0 -> {
                            //绑定成功
                            loginModel.getUserInfoEntity().user_info?.openid = data.openid
                            // Only this branch calls callback, always with true; the failure
                            // branches end in a toast instead.
                            callback?.onRefreshUserInfo(true)
                        }
                        else -> {
                            // The toast text is message, then errmsg, then an empty string.
                            val exception = Exception(data2.message ?: data2.errmsg ?: "")
                            data2.errcode.toInt()
                            ToastUtil.toastText(exception.message ?: "绑定失败")
                        }
                    }
                }
            )
        } catch (e: Exception) {
            // Any exception from building, sending or reading is toasted through workOnUI.
            workOnUI(
                scope = coroutine,
                handler = {
                    LogUtils.info("HTTP==LOG", e.toString())
                    ToastUtil.toastText(e.message ?: "绑定失败")
                }
            )
        }

    }

    suspend fun modifyUserInfo(
        url: String,
        body: Any?,
        headers: MutableMap<String, Any>?,
        loginInfo: LoginInfo,
        isEncryption: Boolean,
        encryptionKey: String?,
        updateHeader: Map<String, Any>,
        okHttpClient: okhttp3.OkHttpClient?,
        coroutine: CoroutineScope,
        loginModel: LoginModel,
        info: UserInfoEntity?,
        callback: ((String) -> Unit?)?
    ) {
        // Same body building, client choice and code handling as bindWeChat, with "设置失败" as the
        // fallback toast text. The answer is parsed as ModifyInfoResult, and only code 0 reaches
        // callback, with the string "success".
        try {
            val request = okhttp3.Request.Builder().url(url)
            if (body == null && headers != null) {
                headers["isStoreId"] = url.contains("saas/")
                request.post(
                    getReqData(
                        headers,
                        loginInfo,
                        isEncryption,
                        encryptionKey
                    ).toRequestBody()
                )
            } else if (body == null && headers == null) {
                request.post(
                    getReqData(
                        hashMapOf(),
                        loginInfo,
                        isEncryption,
                        encryptionKey
                    ).toRequestBody()
                )
            } else if (body is RequestBody) {
                request.post(body)
            } else if (body != null) {
                val reqData = YSReqData<Any?>()
                reqData.data = body
                RequestSigner.sign(reqData, loginInfo)
                LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(reqData)}")
                val reqDatas =
                    if (isEncryption) XXTea.encodeReqData(reqData, encryptionKey).toRequestBody()
                    else reqData.toJson().toRequestBody()
                request.post(reqDatas)
            }
            updateHeader.forEach {
                request.addHeader(it.key, it.value.toString())
            }
            val httpRequest = request.build()
            val response = when {
                okHttpClient != null -> okHttpClient.newCall(httpRequest).execute()
                isEncryption -> okhttpEncryption.newCall(httpRequest).execute()
                else -> okhttp.newCall(httpRequest).execute()
            }
            LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
            LogUtils.trace("HTTP==LOG", "url：${url}")
            for ((key, value) in response.request.headers) {
                LogUtils.trace("HTTP==LOG", "headers：key = $key value = $value")
            }
            if (response.isSuccessful.not()) {
                response.close()
                ToastUtil.toastText(Exception("NetWorkException").message ?: "设置失败")
                return
            }
            if (response.body == null) {
                ToastUtil.toastText(
                    NullPointerException("网络正常，response无赋值").message
                        ?: "设置失败"
                )
                return
            }
            val responseBody = response.body?.string()
            val type = object : TypeToken<YSResponse<ModifyInfoResult>>() {}.type
            val data2 = try {
                JSON.parseObject<YSResponse<ModifyInfoResult>?>(responseBody, type)
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }
            LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
            LogUtils.trace("HTTP==LOG", "data = ${data2.toJson()}")
            workOnUI(
                `catch` = {
                    data2?.errcode?.toInt()
                    ToastUtil.toastText(it.message ?: "设置失败")
                },
                scope = coroutine,
                handler = {
                    if (data2 == null) {
                        ToastUtil.toastText(Exception("协议解析错误").message ?: "设置失败")
                        return@workOnUI
                    }
                    when (data2.errcode) {
                        509 -> {
                            // 服务关闭，展示公告
                            val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            val serviceClose = try {
                                JSON.parseObject<YSResponse<ServiceCloseResult>?>(responseBody, serviceCloseType)
                            } catch (e: Exception) {
                                LogUtils.info("fromJson", e.toString())
                                null
                            }
                            AppConfig.getInstance().showServiceCloseNotice(serviceClose?.result?.notice)
                        }
                        20027, 200 -> {
                            if (AppConfig.getInstance().isLogin() || AppConfig.getInstance().getStoreId() != -1) {
                                AppConfig.getInstance().logout()
                            }
                        }
                        0 -> {
                            //设置成功
                            callback?.invoke("success")
                        }
                        else -> {
                            val exception = Exception(data2.message ?: data2.errmsg ?: "")
                            data2.errcode.toInt()
                            ToastUtil.toastText(exception.message ?: "设置失败")
                        }
                    }
                }
            )
        } catch (e: Exception) {
            workOnUI(
                scope = coroutine,
                handler = {
                    LogUtils.info("HTTP==LOG", e.toString())
                    ToastUtil.toastText(e.message ?: "设置失败")

                }
            )
        }
    }

    suspend fun getStoreListRequest(
        url: String,
        body: Any?,
        headers: MutableMap<String, Any?>?,
        loginInfo: LoginInfo,
        isEncryption: Boolean,
        encryptionKey: String?,
        updateHeader: Map<String, Any?>,
        okHttpClient: okhttp3.OkHttpClient?,
        coroutine: CoroutineScope,
        loginModel: LoginModel,
        callback: ((String) -> Unit?)?,
        toCreateCallback: ((String) -> Unit?)?
    ) {
        // Same body building as bindWeChat, but every failure path invokes callback with
        // "success", while toCreateCallback receives the outcome of a successful list.
        // onLoginSuccess ignores the text passed to callback and answers null.
        try {
            val request = okhttp3.Request.Builder().url(url)
            if (body == null && headers != null) {
                headers["isStoreId"] = url.contains("saas/")
                request.post(
                    getReqData(
                        headers,
                        loginInfo,
                        isEncryption,
                        encryptionKey
                    ).toRequestBody()
                )
            } else if (body == null && headers == null) {
                request.post(
                    getReqData(
                        hashMapOf(),
                        loginInfo,
                        isEncryption,
                        encryptionKey
                    ).toRequestBody()
                )
            } else if (body is RequestBody) {
                request.post(body)
            } else if (body != null) {
                val reqData = YSReqData<Any?>()
                reqData.data = body
                RequestSigner.sign(reqData, loginInfo)
                LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(reqData)}")
                val reqDatas =
                    if (isEncryption) XXTea.encodeReqData(reqData, encryptionKey).toRequestBody()
                    else reqData.toJson().toRequestBody()
                request.post(reqDatas)
            }
            updateHeader.forEach {
                request.addHeader(it.key, it.value.toString())
            }
            val httpRequest = request.build()
            val response = when {
                okHttpClient != null -> okHttpClient.newCall(httpRequest).execute()
                isEncryption -> okhttpEncryption.newCall(httpRequest).execute()
                else -> okhttp.newCall(httpRequest).execute()
            }
            LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
            LogUtils.trace("HTTP==LOG", "url：${url}")
            for ((key, value) in response.request.headers) {
                LogUtils.trace("HTTP==LOG", "headers：key = $key value = $value")
            }
            if (response.isSuccessful.not()) {
                response.close()
                ToastUtil.toastText(Exception("NetWorkException").message ?: "获取失败")
                // After a failed status the toast is shown and callback still runs, through
                // workOnUI.
                workOnUI(scope = coroutine, handler = { callback?.invoke("success") })
                return
            }
            if (response.body == null) {
                ToastUtil.toastText(
                    NullPointerException("网络正常，response无赋值").message
                        ?: "获取失败"
                )
                workOnUI(scope = coroutine, handler = { callback?.invoke("success") })
                return
            }
            val responseBody = response.body?.string()
            val type = object : TypeToken<YSResponse<ArrayList<StoreCompanyBean>>>() {}.type
            val data2 = try {
                JSON.parseObject<YSResponse<ArrayList<StoreCompanyBean>>?>(responseBody, type)
            } catch (e: Exception) {
                LogUtils.info("fromJson", e.toString())
                null
            }
            LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
            LogUtils.trace("HTTP==LOG", "data = ${data2.toJson()}")
            workOnUI(
                `catch` = {
                    data2?.errcode?.toInt()
                    callback?.invoke("success")
                },
                scope = coroutine,
                handler = {
                    if (data2 == null) {
                        Exception("协议解析错误")
                        callback?.invoke("success")
                        return@workOnUI
                    }
                    when (data2.errcode) {
                        509 -> {
                            // 服务关闭，展示公告
                            val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                            val serviceClose = try {
                                JSON.parseObject<YSResponse<ServiceCloseResult>?>(responseBody, serviceCloseType)
                            } catch (e: Exception) {
                                LogUtils.info("fromJson", e.toString())
                                null
                            }
                            AppConfig.getInstance().showServiceCloseNotice(serviceClose?.result?.notice)
                        }
                        20027, 200 -> {
                            if (AppConfig.getInstance().isLogin() || AppConfig.getInstance().getStoreId() != -1) {
                                AppConfig.getInstance().logout()
                            }
                        }
                        0 -> {
                            //获取成功
                            data2.result.let {
                                // The server list replaces the model's copy and is persisted under
                                // KEY_STORE_LIST before the empty check; a null result fails the
                                // !! with a NullPointerException.
                                loginModel.setStoreCompanyList(it!!)
                                SPUtils.getInstance().putString("KEY_STORE_LIST", it.toJson())
                            }
                            // An empty list ends here with "toCreateStore" and no availability
                            // request.
                            if (loginModel.getCachedStoreCompanyList()!!.isEmpty()) {
                                toCreateCallback?.invoke("toCreateStore")
                                return@workOnUI
                            } else {
                                // A saved KEY_LAST_USE_STORE wins even when that cid is not in the
                                // new list; with none saved, the first listed cid is stored and
                                // used. Example: saved 0 and list [17, 23] store 17 and check 17's
                                // availability. A null success from fetchStoreAvailable reaches
                                // toCreateCallback as an empty string.
                                val lastUseStoreId = SPUtils.getInstance().getInt("KEY_LAST_USE_STORE", 0)
                                if (lastUseStoreId != 0) {
                                    loginModel.selectedStoreId = lastUseStoreId
                                    loginModel.fetchStoreAvailable { toCreateCallback?.invoke(it ?: "") }
                                } else {
                                    //兜底使用列表的第一个门店
                                    SPUtils.getInstance().putInt("KEY_LAST_USE_STORE", loginModel.getCachedStoreCompanyList()!![0].cid)
                                    loginModel.selectedStoreId = loginModel.getCachedStoreCompanyList()!![0].cid
                                    loginModel.fetchStoreAvailable { toCreateCallback?.invoke(it ?: "") }
                                }
                            }
                        }
                        else -> {
                            Exception(data2.message ?: data2.errmsg ?: "")
                            data2.errcode.toInt()
                            callback?.invoke("success")
                        }
                    }
                }
            )
        } catch (e: Exception) {
            workOnUI(
                scope = coroutine,
                handler = {
                    LogUtils.info("HTTP==LOG", e.toString())
                    callback?.invoke("success")
                }
            )
        }
    }

    suspend fun storeRolesRequest(
        url: String,
        dataMap: Any?,
        headerMap: MutableMap<String, Any?>?,
        loginInfo: LoginInfo,
        isEncryption: Boolean,
        key: String,
        headers: Map<String, Any>,
        client: OkHttpClient?,
        coroutineScope: CoroutineScope,
        localUserInfo: UserInfoEntity?,
        preStoredUserInfo: UserInfoEntity?
    ) {
        // Fetches per-company roles and merges them into preStoredUserInfo before applying it;
        // failure paths apply localUserInfo instead, and only when it is non-null. The body is
        // built as in bindWeChat.
        try {
            val builder = Request.Builder().url(url)
            // 请求参数
            if (dataMap == null && headerMap != null) {
                headerMap["isStoreId"] = url.contains("saas/")
                builder.post(
                    getReqData(
                        headerMap as MutableMap<String, Any?>,
                        loginInfo,
                        isEncryption,
                        key
                    ).toRequestBody()
                )
            } else if (dataMap == null && headerMap == null) {
                builder.post(
                    getReqData(
                        hashMapOf<String, Any?>(),
                        loginInfo,
                        isEncryption,
                        key
                    ).toRequestBody()
                )
            } else if (dataMap != null && dataMap is RequestBody) {
                builder.post(dataMap)
            } else if (dataMap != null && dataMap !is RequestBody) {
                val reqData = YSReqData<Any?>()
                reqData.data = dataMap
                RequestSigner.sign(reqData, loginInfo)
                LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqData))
                val reqBody = if (isEncryption) {
                    val strReq = XXTea.encodeReqData(reqData, key)
                    strReq.toRequestBody()
                } else {
                    reqData.toJson().toRequestBody()
                }
                builder.post(reqBody)
            }

            for ((key1, value) in headers.entries) {
                builder.addHeader(key1, value.toString())
            }

            val okHttpClient = client?.newCall(builder.build())?.execute()
                    ?: if (isEncryption) {
                getOkhttpEncryption().newCall(builder.build()).execute()
            } else {
                getOkhttp().newCall(builder.build()).execute()
            }

            LogUtils.trace("HTTP==LOG", "method：" + okHttpClient.request.method)
            LogUtils.trace("HTTP==LOG", "url：$url")
            for (header in okHttpClient.request.headers) {
                LogUtils.trace(
                    "HTTP==LOG",
                    "headers：key = " + header.first + " value = " + header.second
                )
            }

            val responseBody: String?
            val responseBean: YSResponse<ArrayList<CompanyInfo>>?
            if (okHttpClient.isSuccessful) {
                // A success status with no body applies localUserInfo and stops.
                val body = okHttpClient.body ?: run {
                    if (null != localUserInfo) {
                        updateUserInfo(localUserInfo)
                    }
                    return
                }

                responseBody = body.string()

                responseBean = try {
                    val type = object : TypeToken<YSResponse<ArrayList<CompanyInfo>>>() {}.type
                    JSON.parseObject(responseBody, type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }

                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                val data = responseBean.toJson()
                LogUtils.trace("HTTP==LOG", "data = $data")

                workOnUI(
                    `catch` = {
                        val code = responseBean?.errcode ?: -1

                        if (null != localUserInfo) {
                            updateUserInfo(localUserInfo)
                        }
                    },
                    scope = coroutineScope,
                    handler = successCallback@{
                        val errcode = responseBean?.errcode
                        when (errcode) {
                            0 -> {
                                val tempResult = responseBean?.result

                                // A null result still applies preStoredUserInfo, just without
                                // merged roles.
                                if (tempResult == null) {
                                    if (null != preStoredUserInfo) {
                                        updateUserInfo(preStoredUserInfo)
                                    }
                                    return@successCallback
                                }
                                tempResult.let {
                                    it as ArrayList<CompanyInfo>
                                    // Roles are copied by cid: a response entry with cid 8
                                    // overwrites the roles of the stored company with cid 8, while
                                    // companies missing from the response keep their old roles.
                                    // Example: response [8] and stored [8, 9] update only 8.
                                    it.forEach {
                                        preStoredUserInfo?.company_lists?.forEach { it1 ->
                                            if (it.cid == it1.cid) {
                                                it1.roles = it.roles
                                            }
                                        }
                                    }
                                }

                                if (null != preStoredUserInfo) {
                                    updateUserInfo(preStoredUserInfo)
                                }
                            }

                            // Logout goes through AppConfig.getSession() when the login is invalid
                            // or a login state other than -1 is set; neither this branch nor the
                            // 509 one applies any user info.
                            20027, 200 -> {
                                if (AppConfig.getSession()
                                        .isLoginInvalid() || AppConfig.getSession()
                                        .getLoginState() != -1
                                ) {
                                    AppConfig.getSession()
                                        .logout()
                                }
                            }

                            // 停服公告
                            509 -> {
                                val responseBeanDTO =
                                    try {
                                        val type =
                                            object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                        JSON.parseObject<YSResponse<ServiceCloseResult>>(responseBody, type)
                                    } catch (e: Exception) {
                                        LogUtils.info("fromJson", e.toString())
                                        null
                                    }
                                AppConfig.getSession()
                                    .setServiceCloseNotice(responseBeanDTO?.result?.notice)
                            }

                            else -> {
                                val error = responseBean?.message ?: (responseBean?.errmsg ?: "")
                                Exception(error)

                                if (null != localUserInfo) updateUserInfo(localUserInfo)
                            }
                        }
                    })
            } else {
                // A non-2xx status applies localUserInfo directly on the calling thread, not
                // through workOnUI.
                okHttpClient.close()
                Exception("NetWorkException")

                if (null != localUserInfo)
                    updateUserInfo(localUserInfo)
            }
        } catch (e: Exception) {
            workOnUI(scope = coroutineScope, handler = {

                LogUtils.info("HTTP==LOG", e.toString())

                if (null != localUserInfo)
                    updateUserInfo(localUserInfo)
            })
        }
    }

    suspend fun weChatOpenIdRequest(
        url: String,
        dataMap: Any?,
        headerMap: MutableMap<String, Any?>?,
        loginInfo: LoginInfo,
        isEncryption: Boolean,
        key: String,
        headers: Map<String, Any>,
        client: OkHttpClient?,
        coroutineScope: CoroutineScope,
        errorCallback: LoginResultCallback?,
        successCallback: LoginResultCallback?
    ) {
        // Requests a WeChat openid with the body built as in bindWeChat. Failures of any kind call
        // errorCallback with false and an empty message; code 0 calls successCallback with true
        // and the openid, or null when the result is missing. Codes 20027, 200 and 509 call
        // neither callback.
        try {
            val builder = Request.Builder().url(url)
            // 请求参数
            if (dataMap == null && headerMap != null) {
                headerMap["isStoreId"] = url.contains("saas/")
                builder.post(
                    getReqData(
                        headerMap as MutableMap<String, Any?>,
                        loginInfo,
                        isEncryption,
                        key
                    ).toRequestBody()
                )
            } else if (dataMap == null && headerMap == null) {
                builder.post(
                    getReqData(
                        hashMapOf<String, Any?>(),
                        loginInfo,
                        isEncryption,
                        key
                    ).toRequestBody()
                )
            } else if (dataMap != null && dataMap is RequestBody) {
                builder.post(dataMap)
            } else if (dataMap != null && dataMap !is RequestBody) {
                val reqData = YSReqData<Any?>()
                reqData.data = dataMap
                RequestSigner.sign(reqData, loginInfo)
                LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(reqData))
                val reqBody = if (isEncryption) {
                    val strReq = XXTea.encodeReqData(reqData, key)
                    strReq.toRequestBody()
                } else {
                    reqData.toJson().toRequestBody()
                }
                builder.post(reqBody)
            }

            for ((key1, value) in headers.entries) {
                builder.addHeader(key1, value.toString())
            }

            val okHttpClient = client?.newCall(builder.build())?.execute()
                    ?: if (isEncryption) {
                getOkhttpEncryption().newCall(builder.build()).execute()
            } else {
                getOkhttp().newCall(builder.build()).execute()
            }

            LogUtils.trace("HTTP==LOG", "method：" + okHttpClient.request.method)
            LogUtils.trace("HTTP==LOG", "url：$url")
            for (header in okHttpClient.request.headers) {
                LogUtils.trace(
                    "HTTP==LOG",
                    "headers：key = " + header.first + " value = " + header.second
                )
            }

            val responseBody: String?
            val responseBean: YSResponse<WeChatOpenIdResult>?
            if (okHttpClient.isSuccessful) {
                val body = okHttpClient.body ?: run {
                    // A missing body calls errorCallback on the calling thread, not through
                    // workOnUI, as does a non-2xx status below.
                    errorCallback?.onResult(false, "")
                    return
                }

                responseBody = body.string()

                responseBean = try {
                    val type = object : TypeToken<YSResponse<WeChatOpenIdResult>>() {}.type
                    JSON.parseObject(responseBody, type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                    null
                }

                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                val data = responseBean.toJson()
                LogUtils.trace("HTTP==LOG", "data = $data")

                workOnUI(
                    `catch` = {
                        val code = responseBean?.errcode ?: -1

                        errorCallback?.onResult(false, "")
                    },
                    scope = coroutineScope,
                    handler = successCallback@{
                        val errcode = responseBean?.errcode
                        when (errcode) {
                            0 -> {
                                val tempResult = responseBean?.result

                                if (tempResult == null) {
                                    successCallback?.onResult(true, null)
                                    return@successCallback
                                }
                                // The openid can still be null on code 0, and it reaches
                                // successCallback unchanged.
                                tempResult.let {
                                    it as WeChatOpenIdResult?
                                    successCallback?.onResult(true, it?.openid)
                                }
                            }

                            20027, 200 -> {
                                if (AppConfig.getSession()
                                        .isLoginInvalid() || AppConfig.getSession()
                                        .getLoginState() != -1
                                ) {
                                    AppConfig.getSession()
                                        .logout()
                                }
                            }

                            // 停服公告
                            509 -> {
                                val responseBeanDTO =
                                    try {
                                        val type =
                                            object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                        JSON.parseObject<YSResponse<ServiceCloseResult>>(responseBody, type)
                                    } catch (e: Exception) {
                                        LogUtils.info("fromJson", e.toString())
                                        null
                                    }
                                AppConfig.getSession()
                                    .setServiceCloseNotice(responseBeanDTO?.result?.notice)
                            }

                            else -> {
                                val error = responseBean?.message ?: (responseBean?.errmsg ?: "")
                                Exception(error)

                                errorCallback?.onResult(false, "")
                            }
                        }
                    })
            } else {
                okHttpClient.close()
                Exception("NetWorkException")
                errorCallback?.onResult(false, "")
            }
        } catch (e: Exception) {
            workOnUI(scope = coroutineScope, handler = {

                LogUtils.info("HTTP==LOG", e.toString())
                errorCallback?.onResult(false, "")
            })
        }
    }


    fun StoreGuideRequest(endPoint:String, reqData:Any? = null, extra: MutableMap<String, Any>?=null,info:LoginInfo, encodeReq:Boolean,encodeRespKey:String,
                          headers : Map<String, Any> = mapOf(),
                          okHttpClient: OkHttpClient? = null,scope: CoroutineScope
    ){
        // Not a suspend function, yet execute blocks until the server answers, and Android rejects
        // network I/O on the main thread. On code 0 it opens the returned htmlUrl full screen;
        // HTTP errors and a missing body end without any report. encodeRespKey is the key for both
        // getReqData and XXTea.
        try {
            val builder = Request.Builder().url(endPoint)
            if (reqData == null && extra != null) {
                extra["isStoreId"] = endPoint.contains("saas/")
                builder.post(
                    getReqData(
                        extra,
                        info,
                        encodeReq,
                        encodeRespKey
                    ).toRequestBody()
                )
            } else if (reqData == null && extra == null) {
                builder.post(getReqData(hashMapOf<String, Any>(), info, encodeReq, encodeRespKey).toRequestBody())
            } else if (reqData != null && reqData is RequestBody) {
                builder.post(reqData)
            } else if (reqData != null && reqData !is RequestBody) {
                val ysReqData = YSReqData<Any>()
                ysReqData.data = reqData
                RequestSigner.sign(ysReqData, info)
                LogUtils.trace("HTTP==LOG", "getReqData 加密前的数据${JSON.toJSONString(ysReqData)}")
                val jsonData: String
                if (encodeReq) {
                    jsonData = XXTea.encodeReqData(ysReqData, encodeRespKey)
                } else {
                    jsonData = ysReqData.toJson()
                }
                builder.post(jsonData.toRequestBody())
            }
            for ((key, value) in headers) {
                builder.addHeader(key, value.toString())
            }
            val request = builder.build()
            val response: Response
            response = if (okHttpClient != null) {
                okHttpClient.newCall(request).execute()
            } else {
                if (encodeReq) okhttpEncryption.newCall(request).execute() else okhttp.newCall(request).execute()
            }
            LogUtils.trace("HTTP==LOG", "method：${response.request.method}")
            LogUtils.trace("HTTP==LOG", "url：${endPoint}")
            for ((key, value) in response.request.headers) {
                LogUtils.trace("HTTP==LOG", "headers：key = $key value = $value")
            }
            if (!response.isSuccessful) {
                response.close()
                Exception("NetWorkException")
                return
            }
            // With no body the run block is skipped and nothing is reported.
            response.body?.run {
                val responseBody = string()
                val type = object : TypeToken<YSResponse<StoreConfigGuideInfoBean>>() {}.type
                var data: YSResponse<StoreConfigGuideInfoBean>? = null
                try {
                    data = JSON.parseObject(responseBody, type)
                } catch (e: Exception) {
                    LogUtils.info("fromJson", e.toString())
                }
                LogUtils.trace("HTTP==LOG", "responseBody = $responseBody")
                LogUtils.trace("HTTP==LOG", "data = ${data.toJson()}")
                workOnUI(`catch` = {
                    data?.errcode?.toInt()
                },scope = scope,
                    handler = {
                        if (data == null) {
                            Exception("协议解析错误")
                            return@workOnUI
                        }
                        when(data.errcode?.toInt()){
                            // Unlike the other request methods, 200 and 20027 refresh the session
                            // here instead of logging out.
                            200,20027->{
                                // 20027 条件符合当前刷新的条件，进行刷新
                                // 判断是否已经登录成功，保证已登录成功会自动刷新
                                if(AppConfig.session.isLogin() || AppConfig.session.getLoginState() != -1){
                                    AppConfig.session.refresh()
                                }
                            }
                            509->{
                                val serviceCloseType = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                                val data = try {
                                    JSON.parseObject<YSResponse<ServiceCloseResult>>(
                                        responseBody,
                                        serviceCloseType
                                    )
                                } catch (e: Exception) {
                                    LogUtils.info("fromJson", e.toString())
                                    null
                                }
                                val result = data?.result
                                AppConfig.session.showNotice(result?.notice)
                            }
                            0->{
                                // A code-0 answer with a null result throws at the !!.
                                ActivityJumper.openWebPageFullscreen("操作指引",data.result!!.htmlUrl,true)
                            }
                            else ->{
                                Exception(data.message ?: data.errmsg ?: "")
                                data.errcode.toInt()
                            }
                        }
                    }
                )
            }
        }catch (e:Exception){
            workOnUI(scope = scope,
                handler = {
                    LogUtils.info("HTTP==LOG", e.toString())
                })
        }
    }


    suspend fun refreshObdList(
        url: String,
        params: Any? = null,
        in_params: MutableMap<String, Any?>? = null,
        loginInfo: LoginInfo,
        useHttpsPost: Boolean = false,
        filePath: String = "",
        headerMaps: Map<String, Any>,
        client: OkHttpClient? = null,
        scope: CoroutineScope,
        listener: UserInfoRefreshListener? ,
        result:UserInfoRefreshListener?
    ) {
        // Fetches a store's OBD list and normally ends in fetchObdRights, which merges it with the
        // account's OBDs. The two listeners split by outcome: a code-0 list goes to fetchObdRights
        // with result, while HTTP errors, a missing body, a parse failure, other codes and
        // exceptions call it with an empty list and listener. Codes 509, 20027 and 200 call
        // neither; useHttpsPost selects encryption and filePath is the key.
        try {
            var builder = Request.Builder().url(url)
            if (params == null && in_params != null) {
                in_params["isStoreId"] = url.contains("saas/")
                builder = builder.post(getReqData(in_params, loginInfo, useHttpsPost, filePath).toRequestBody())
            } else if (params == null && in_params == null) {
                val reqData = getReqData(HashMap(), loginInfo, useHttpsPost, filePath)
                builder = builder.post(reqData.toRequestBody())
            } else if (params is RequestBody) {
                builder = builder.post(params)

            } else if (params != null && params !is RequestBody) {
                val request = YSReqData<Any>()
                request.data = params
                RequestSigner.sign(request,loginInfo)

                Logger.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(request))
                builder = builder.post(
                   if (useHttpsPost) XXTea.encodeReqData(request, filePath).toRequestBody()
                   else request.toJson().toRequestBody())
            }
            for (entry in headerMaps) {
                builder = builder.addHeader(entry.key, entry.value.toString())
            }
            val response = if (client != null) client.newCall(builder.build()).execute()
            else {
                if (useHttpsPost) okhttpEncryption.newCall(builder.build()).execute()
                else okhttp.newCall(builder.build()).execute()
            }
            Logger.trace("HTTP==LOG", "method：" + response.request.method)
            Logger.trace("HTTP==LOG", "url：" + url)
            response.request.headers.forEach {
                Logger.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
            }
            if (!response.isSuccessful) {
                response.close()
                val ex = Exception("NetWorkException")
                // fetchObdRights is called straight from this thread; it launches its own request
                // and changes its lists on the main thread.
                fetchObdRights(ArrayList(), listener)
                return
            }
            if (response.body == null) {
                fetchObdRights(ArrayList(), listener)
                return
            }
            val responseBody = response.body
            val bodyStr = responseBody?.string()

            val type = object : TypeToken<YSResponse<ArrayList<ObdInfo>>>() {}.type

            var data: YSResponse<ArrayList<ObdInfo>>? = null
            try {
                data = JSON.parseObject(bodyStr, type)

            } catch (e: Exception) {
                Logger.info("fromJson", e.toString())
            }
            Logger.trace("HTTP==LOG", "responseBody = $bodyStr")
            Logger.trace("HTTP==LOG", "data = ${data.toJson()}")
            // The handler objects carry the parsed data into workOnUI: ObdListSuccessHandler as
            // the handler and ObdListErrorHandler as the catch lambda.
            workOnUI(`catch` = ObdListErrorHandler(data, this, listener),
                scope = scope,
                handler = ObdListSuccessHandler(
                    data,
                    bodyStr,
                    listener,
                    this,
                    result
                ))
        } catch (e: Exception) {
            workOnUI(
                handler = ObdListFailureHandler(
                    e,
                    this,
                    listener
                ), scope = scope
            )
        }
    }

    suspend fun refreshCompanyObdList(
        url: String,
        params: Any? = null,
        in_params: MutableMap<String, Any?>? = null,
        loginInfo: LoginInfo,
        useHttpsPost: Boolean = false,
        filePath: String = "",
        headerMaps: Map<String, Any>,
        client: OkHttpClient? = null,
        scope: CoroutineScope,
        result: UserInfoRefreshListener? ,
        results : ArrayList<ObdInfo>,
        listener: UserInfoRefreshListener?
    ) {
        // Fetches a company's OBD list and appends it to results, the caller's list changed in
        // place, which then goes to fetchObdRights as the store part of obdInfoCache. Example:
        // results with 2 entries and an answer of 3 leave results at 5 and a cache of those 5
        // followed by the account's OBDs. Unlike refreshObdList, failures report false to listener
        // directly and skip fetchObdRights.
        try {
            var builder = Request.Builder().url(url)
            if (params == null && in_params != null) {
                in_params["isStoreId"] = url.contains("saas/")
                builder = builder.post(getReqData(in_params, loginInfo, useHttpsPost, filePath).toRequestBody())
            } else if (params == null && in_params == null) {
                val reqData = getReqData(HashMap(), loginInfo, useHttpsPost, filePath)
                builder = builder.post(reqData.toRequestBody())
            } else if (params is RequestBody) {
                builder = builder.post(params)

            } else if (params != null && params !is RequestBody) {
                val request = YSReqData<Any>()
                request.data = params
                RequestSigner.sign(request,loginInfo)

                Logger.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(request))
                builder = builder.post(
                    if (useHttpsPost) XXTea.encodeReqData(request, filePath).toRequestBody()
                    else request.toJson().toRequestBody())
            }
            for (entry in headerMaps) {
                builder = builder.addHeader(entry.key, entry.value.toString())
            }
            val response = if (client != null) client.newCall(builder.build()).execute()
            else {
                if (useHttpsPost) okhttpEncryption.newCall(builder.build()).execute()
                else okhttp.newCall(builder.build()).execute()
            }
            Logger.trace("HTTP==LOG", "method：" + response.request.method)
            Logger.trace("HTTP==LOG", "url：" + url)
            response.request.headers.forEach {
                Logger.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
            }
            if (!response.isSuccessful) {
                response.close()
                val ex = Exception("NetWorkException")
                Logger2.error("LoginModel", "refreshObdList error ${ex.message}")
                listener?.onRefreshUserInfo(false)
                return
            }
            if (response.body == null) {
                val ex = NullPointerException("网络正常，response无赋值")
                Logger2.error("LoginModel", "refreshObdList error ${ex.message}")
                listener?.onRefreshUserInfo(false)
                return
            }
            val responseBody = response.body
            val bodyStr = responseBody?.string()

            val type = object : TypeToken<YSResponse<ArrayList<ObdInfo>>>() {}.type

            var data: YSResponse<ArrayList<ObdInfo>>? = null
            try {
                data = JSON.parseObject(bodyStr, type)

            } catch (e: Exception) {
                Logger.info("fromJson", e.toString())
            }
            Logger.trace("HTTP==LOG", "responseBody = $bodyStr")
            Logger.trace("HTTP==LOG", "data = ${data.toJson()}")
            workOnUI(`catch` = UserInfoErrorHandler(data, listener),
                scope = scope,
                handler = CompanyObdListSuccessHandler(
                    data,
                    bodyStr,
                    listener,
                    this,
                    results,
                    result
                ))
        } catch (e: Exception) {
            workOnUI(
                handler = UserInfoFailureHandler(
                    e,
                    listener
                ), scope = scope
            )
        }
    }

    suspend fun refreshUserInfo(
        url: String,
        params: Any? = null,
        in_params: MutableMap<String, Any?>? = null,
        loginInfo: LoginInfo,
        useHttpsPost: Boolean = false,
        filePath: String = "",
        headerMaps: Map<String, Any>,
        client: OkHttpClient? = null,
        scope: CoroutineScope,
        listener: UserInfoRefreshListener?
    ) {
        // Overload of refreshUserInfo(listener) that posts to the given URL and reports through
        // UserInfoSuccessHandler: code 0 gives true and other codes false, except 509 and 20027 or
        // 200, which show the notice or log out without calling the listener. The parsed entity is
        // not applied to the model.
        try {
            var builder = Request.Builder().url(url)
            if (params == null && in_params != null) {
                in_params["isStoreId"] = url.contains("saas/")
                builder = builder.post(getReqData(in_params, loginInfo, useHttpsPost, filePath).toRequestBody())
            } else if (params == null && in_params == null) {
                val reqData = getReqData(HashMap(), loginInfo, useHttpsPost, filePath)
                builder = builder.post(reqData.toRequestBody())
            } else if (params is RequestBody) {
                builder = builder.post(params)

            } else if (params != null && params !is RequestBody) {
                val request = YSReqData<Any>()
                request.data = params
                RequestSigner.sign(request,loginInfo)

                Logger.trace("HTTP==LOG", "getReqData 加密前的数据" + JSON.toJSONString(request))
                builder = builder.post(
                    if (useHttpsPost) XXTea.encodeReqData(request, filePath).toRequestBody()
                    else request.toJson().toRequestBody())
            }
            for (entry in headerMaps) {
                builder = builder.addHeader(entry.key, entry.value.toString())
            }
            val response = if (client != null) client.newCall(builder.build()).execute()
            else {
                if (useHttpsPost) okhttpEncryption.newCall(builder.build()).execute()
                else okhttp.newCall(builder.build()).execute()
            }
            Logger.trace("HTTP==LOG", "method：" + response.request.method)
            Logger.trace("HTTP==LOG", "url：" + url)
            response.request.headers.forEach {
                Logger.trace("HTTP==LOG", "headers：key = ${it.first} value = ${it.second}")
            }
            if (!response.isSuccessful) {
                response.close()
                val ex = Exception("NetWorkException")
                Logger2.error("LoginModel", "refreshUserInfo error ${ex.message}")
                listener?.onRefreshUserInfo(false)
                return
            }
            if (response.body == null) {
                val ex = NullPointerException("网络正常，response无赋值")
                Logger2.error("LoginModel", "refreshUserInfo error ${ex.message}")
                listener?.onRefreshUserInfo(false)
                return
            }
            val responseBody = response.body
            val bodyStr = responseBody?.string()

            val type = object : TypeToken<YSResponse<UserInfoEntity>>() {}.type

            var data: YSResponse<UserInfoEntity>? = null
            try {
                data = JSON.parseObject(bodyStr, type)
            } catch (e: Exception) {
                Logger.info("fromJson", e.toString())
            }
            Logger.trace("HTTP==LOG", "responseBody = $bodyStr")
            Logger.trace("HTTP==LOG", "data = ${data.toJson()}")
            workOnUI(`catch` = UserInfoErrorHandler(data, listener),
                scope = scope,
                handler = UserInfoSuccessHandler(
                    data,
                    bodyStr,
                    listener
                ))
        } catch (e: Exception) {
            workOnUI(handler = UserInfoFailureHandler(e, listener), scope = scope)
        }
    }

    /**
     * Function object that workOnUI runs as the handler; it keeps the parsed answer and the raw
     * body so the 509 branch can parse the body again as ServiceCloseResult.
     */
    internal class UserInfoSuccessHandler(
        val data: YSResponse<UserInfoEntity>?,
        val bodyStr: String?,
        val listener: UserInfoRefreshListener?,
        ) :
        () -> Unit {
        override fun invoke() {
            // A body that did not parse reports false.
            if (data == null) {
                listener?.onRefreshUserInfo(false)
                return
            }
            when (data.errcode?.toInt()) {
                509 -> {
                    val type = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                    var data2: YSResponse<ServiceCloseResult>? = null
                    try {
                        data2 = JSON.parseObject(bodyStr, type)
                    } catch (e: Exception) {
                        Logger.info("fromJson", e.toString())
                    }
                    AppConfig.getInstance().showServiceClosed(data2?.result?.notice)
                }
                20027, 200 -> {
                    // Logout here goes through AppConfig.getInstance() and needs isLoggedIn or a
                    // login state other than -1; the listener is not told.
                    if (AppConfig.getInstance().isLoggedIn() || AppConfig.getInstance().getLoginState() != -1) {
                        AppConfig.getInstance().logout()
                    }
                }
                0 -> listener?.onRefreshUserInfo(true)
                else -> listener?.onRefreshUserInfo(false)
            }
        }
    }

    /**
     * Handler for a request that threw: logs the exception and reports false.
     */
    internal class UserInfoFailureHandler(
        val e: Exception,
        val listener: UserInfoRefreshListener?
    ) :
        () -> Unit {
        override fun invoke() {
            Logger.info("HTTP==LOG", e.toString())
            listener?.onRefreshUserInfo(false)
        }
    }

    /**
     * Passed to workOnUI as the catch lambda; whatever the exception, the listener hears false.
     */
    internal class UserInfoErrorHandler(
        val response: YSResponse<*>?,
        val listener: UserInfoRefreshListener?
    ) :
        (Exception) -> Unit {
        override fun invoke(p1: Exception) {
            // the error code is read but not used
            response?.errcode?.toInt()
            listener?.onRefreshUserInfo(false)
        }
    }

    /**
     * Routes a store OBD answer into fetchObdRights: a parsed code-0 list goes with result, while
     * an unparsed body or an unknown code goes with an empty list and listener, so listener hears
     * the account-only OBD refresh.
     */
    internal class ObdListSuccessHandler(
        val data: YSResponse<ArrayList<ObdInfo>>?,
        val bodyStr: String?,
        val listener: UserInfoRefreshListener?,
        val loginModel: LoginModel,
        val result: UserInfoRefreshListener?,
    ) :  () -> Unit {
        override fun invoke() {
            if (data == null) {
                loginModel.fetchObdRights(arrayListOf(), listener)
                return
            }
            when (data.errcode?.toInt()) {
                509 -> {
                    val type = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                    var data2: YSResponse<ServiceCloseResult>? = null
                    try {
                        data2 = JSON.parseObject(bodyStr, type)

                    } catch (e: Exception) {
                        Logger.info("fromJson", e.toString())
                    }
                    AppConfig.getInstance().showServiceClosed(data2?.result?.notice)
                }

                20027, 200 -> {
                    if (AppConfig.getInstance().isLoggedIn() || AppConfig.getInstance().getLoginState() != -1) {
                        AppConfig.getInstance().logout()
                    }
                }
                // A null result list becomes empty, so the cache then holds only the account's
                // OBDs.
                0 -> {
                    loginModel.fetchObdRights(
                        data.result
                            ?: arrayListOf(),
                        result
                    )
                }
                else -> {
                    val e = Exception(data.message ?: data.errmsg ?: "")
                    loginModel.fetchObdRights(
                        arrayListOf(),
                        listener
                    )
                }
            }
        }
    }

    /**
     * Appends a code-0 list to refreshObds, the caller's list changed in place, before
     * fetchObdRights; an unparsed body or any code other than 0, 509, 20027 and 200 reports false
     * to listener and leaves the OBD lists untouched.
     */
    internal class CompanyObdListSuccessHandler(
        val data: YSResponse<ArrayList<ObdInfo>>?,
        val bodyStr: String?,
        val listener: UserInfoRefreshListener?,
        val loginModel: LoginModel,
        val refreshObds: ArrayList<ObdInfo>,
        val result: UserInfoRefreshListener?,
    ) :  () -> Unit {
        override fun invoke() {
            if (data == null) {
                listener?.onRefreshUserInfo(false)
                return
            }
            when (data.errcode?.toInt()) {
                509 -> {
                    val type = object : TypeToken<YSResponse<ServiceCloseResult>>() {}.type
                    var data2: YSResponse<ServiceCloseResult>? = null
                    try {
                        data2 = JSON.parseObject(bodyStr, type)
                    } catch (e: Exception) {
                        Logger.info("fromJson", e.toString())
                    }
                    AppConfig.getInstance().showServiceClosed(data2?.result?.notice)
                }
                20027, 200 -> {
                    if (AppConfig.getInstance().isLoggedIn() || AppConfig.getInstance().getLoginState() != -1) {
                        AppConfig.getInstance().logout()
                    }
                }
                0 -> {
                    refreshObds.addAll(
                        data.result
                            ?: arrayListOf()
                    )
                    loginModel.fetchObdRights(
                        refreshObds,
                        result
                    )
                }
                else -> listener?.onRefreshUserInfo(false)
            }
        }
    }

    /**
     * Run when refreshObdList threw: still refreshes the account's OBDs with an empty store list
     * and reports through listener.
     */
    internal class ObdListFailureHandler(
        val e: Exception,
        val loginModel: LoginModel,
        val listener: UserInfoRefreshListener?
    ) :
        () -> Unit {
        override fun invoke() {
            Logger.info("HTTP==LOG", e.toString())
            loginModel.fetchObdRights(
                arrayListOf(),
                listener
            )
        }
    }

    /**
     * Catch lambda for refreshObdList's workOnUI call; falls back to the same empty-list refresh
     * as ObdListFailureHandler.
     */
    internal class ObdListErrorHandler(
        val response: YSResponse<ArrayList<ObdInfo>>?,
        val loginModel: LoginModel,
        val listener: UserInfoRefreshListener?
    ) :
        (Exception) -> Unit {
        override fun invoke(p1: Exception) {
            // the error code is read but not used
            response?.errcode?.toInt()
            loginModel.fetchObdRights(
                arrayListOf(),
                listener
            )
        }
    }
}
