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
import com.talmedex.base.extend.isEmpty
import com.talmedex.base.extend.netRequest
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
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import session.SessionManager

/**
 * A single shared instance, created when the class loads, holds all login, company, store and OBD
 * state.
 */
class LoginModel private constructor() {
    companion object {
        private val instance = LoginModel()

        @JvmStatic
        @Synchronized
        fun getInstance(): LoginModel {
            return instance
        }
    }

    interface LoginResultCallback {
        fun onResult(success: Boolean, msg: String?)
    }

    interface UserInfoRefreshListener {
        fun onRefreshUserInfo(success: Boolean)
    }

    private var userInfoEntity: UserInfoEntity = UserInfoEntity()
    //当需要用户登录时的最后的回调
    private var pendingCallback: LoadingCallback? = null

    //存储于SharedPreference，
    private var loginToken = ""
    private var loginToken4 = ""

    private val obdInfoList = mutableListOf<ObdInfo>()

    /**
     * 店铺保存的OBD列表
     */
    private val obdInfoCache = mutableListOf<ObdInfo>()
    private var userCode: String? = null
    private var userSecret: String? = null
    private var userAlias: String? = null
    private var currentCompany: CompanyInfo? = null

    private val publicImages = ArrayList<IndexResult.PublicImage>()

    private var storeInfo: StoreInfoBean? = null
    private var storeAvailableStatus: StoreAvailableStatusBean? = null
    var selectedStoreId = 0
    private var storeCompanyList: List<StoreCompanyBean>? = null
    private var needRefresh = false
    var isStoreLoaded = false
    /**
     * Keys are the menu labels looked up by fetchGuideInfo; the function id is sent as the guide
     * request type.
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

    fun getUserInfoEntity(): UserInfoEntity {
        return userInfoEntity
    }

    /**
     * The query separator depends on whether the URL already has one, for example "page" becomes
     * "page?login_token=12_abc" and "page?a=1" becomes "page?a=1&login_token=12_abc" for uid 12
     * and token "abc". Logged-out URLs come back unchanged.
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

    fun getLoginToken(): String {
        // The in-memory value wins; the persisted one is read only while the field is empty, for
        // example after a restart or after clearLoginState.
        if (loginToken.isNotEmpty()) {
            return loginToken
        }
        // The debug environment keeps its tokens under separate keys, so switching environments
        // never mixes credentials. The result is empty when nothing was saved.
        if (ApiConfig.useDefaultEnv) return SPUtils.getInstance().getString("KEY_DEBUG_LOGIN_TOKEN", "")
        return SPUtils.getInstance().getString("KEY_LOGIN_TOKEN", "")
    }

    fun getLoginToken4(): String {
        if (loginToken4.isNotEmpty()) {
            return loginToken4
        }
        if (ApiConfig.useDefaultEnv) return SPUtils.getInstance().getString("KEY_DEBUG_LOGIN_TOKEN_4", "")
        return SPUtils.getInstance().getString("KEY_LOGIN_TOKEN_4", "")
    }


    fun getLoginUid(): Int {
        // -1 means no uid has been stored.
        if (ApiConfig.useDefaultEnv) return SPUtils.getInstance().getInt("KEY_DEBUG_LOGIN_UID", -1)
        return SPUtils.getInstance().getInt("KEY_LOGIN_UID", -1)
    }

    private fun saveLoginToken(loginToken: String) {
        this.loginToken = loginToken
        if (ApiConfig.useDefaultEnv) {
            SPUtils.getInstance().putString("KEY_DEBUG_LOGIN_TOKEN", this.loginToken)
        } else {
            SPUtils.getInstance().putString("KEY_LOGIN_TOKEN", this.loginToken)
        }
    }

    private fun saveLoginToken4(loginToken4: String) {
        this.loginToken4 = loginToken4
        if (ApiConfig.useDefaultEnv) {
            SPUtils.getInstance().putString("KEY_DEBUG_LOGIN_TOKEN_4", this.loginToken4)
        } else {
            SPUtils.getInstance().putString("KEY_LOGIN_TOKEN_4", this.loginToken4)
        }
    }

    private fun saveLoginUid(uid: Int) {
        if (ApiConfig.useDefaultEnv) {
            SPUtils.getInstance().putInt("KEY_DEBUG_LOGIN_UID", uid)
        } else {
            SPUtils.getInstance().putInt("KEY_LOGIN_UID", uid)
        }
    }

    fun modifyInfo(
        info: ModifyInfoData?,
        callback: IntListener
    ) {
        if (RestApiAccessor.sendModifyInfo(info, object : RestApiAccessor.ResponseCallback<ModifyInfoResult> {
                override fun isCancelled(): Boolean {
                    return false
                }

                override fun onSuccess(resp: YSResponse<ModifyInfoResult>) {
                    // A non-success response is routed into onFailure, so the callback gets 0 on
                    // success and 1 on every failure.
                    if (resp.isSuccess) {
                        updateNickname(resp.result?.user_info?.nickname ?: "")
                        callback.onValue(0)
                    } else {
                        val result = resp.errcode
                        onFailure(result, resp.message)
                    }
                }

                override fun onFailure(code: Int, reason: String) {
                    callback.onValue(1)
                    // Errcode 1001 fails without a toast.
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
                    // The body is XXTea-decoded before it is parsed as JSON.
                    data = XXTea.decodeData(data)
                    Logger2.log("LoginModel", "data = $data")

                    val t: YSResponse<ModifyInfoResult>? =
                        JsonUtil.toObject(data, object : TypeToken<YSResponse<ModifyInfoResult>>() {}.type)
                    if (t != null) {
                        if (t.isSuccess) {
                            val avatarUrl = t.result.user_info.avatar
                            updateAvatar(avatarUrl)
                            callback.onValue(0)
                            ToastUtil.toastText(R.string.modify_success)
                            DialogUtils.dismissTipDialog()
                            return
                        } else if (t.errcode == 20027) {
                            DialogUtils.showLogoutPrompt()
                        } else {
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
            callback.onValue(1)
            DialogUtils.dismissTipDialog()
            ToastUtil.toastText(R.string.network_unavailable)
        }
    }

    /**
     * 用户登录状态
     */
    fun isLoggedIn(): Boolean {
        // This checks only the in-memory uid, not the stored token, so it stays false after a
        // restart until user details are fetched again.
        return !isEmpty(userInfoEntity.user_info?.uid)
    }

    /**
     * 用户角色
     * 私人客户：Personal
     * 公司客户：Company
     * 未登录：UnLogin
     */
    fun getUserRole(): String {
        // An empty company list means Personal; a null list falls through to the company check. A
        // logged-in user with companies but no company selected (cid 0) also gets "UnLogin".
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
        // Any earlier pending callback is dropped and will never be notified.
        pendingCallback = null

        // With force set, the login screen opens even for a logged-in user.
        if (isLoggedIn() && !force) {
            //已经登录，通知成功，继续流程
            if (callback != null) {
                callback.onState(0)
            }
        } else {
            // The stored callback is resolved later by notifyLoginSuccess (state 2) or
            // onLoginSuccess (state 3).
            pendingCallback = callback

            ApplicationUtils.getInstance().toLogin()
        }
    }

    fun ensureLoggedIn(callback: LoadingCallback?) {
        if (isLoggedIn()) {
            callback?.onState(0)
        } else {
            DialogUtils.showNotCancelableConfirm { dlg: AlertDialog, isOk: Boolean ->
                pendingCallback = callback

                if (!isOk) {
                    ApplicationUtils.getInstance().toLogin()
                } else {
                    //选择继续使用，通知
                    notifyLoginSuccess()
                }
            }
        }
    }

    fun notifyLoginSuccess() {
        // This is one-shot: the callback is cleared after one notification.
        pendingCallback?.onState(2)
        pendingCallback = null
    }

    /**
     * The pending callback gets state 3 before the token request and is not cleared here, so a
     * later notifyLoginSuccess can still deliver state 2 to it.
     */
    fun onLoginSuccess(entity: LoginEntity?, callback: ((result: String?) -> Unit)?) {
        pendingCallback?.onState(3)
        val info = LoginInfo()
        info.uid = entity?.uid
        info.login_token = entity?.token ?: ""
        val model: CommonViewModel = commonViewModel()
        val url = ApiConfig.User.CREATE_APP_TOKEN
        val params = HashMap<String, Any>()
        val scope = model.viewModelScope
        val headers = getHeaderMap()
        scope.launch(getNetDispatcher()) {
            // The login token from the entity is exchanged for a second token, stored as
            // loginToken4; the entity's uid and token are only persisted after this succeeds, so a
            // failure leaves the previously stored values in place.
            val response = netRequest<String>(url, params, info, true, ApiConfig.XXTEA_KEY, headers)
            scope.launch(Dispatchers.Main) {
                if (response != null && response.isSuccess) {
                    saveLoginUid(entity?.uid ?: -1)
                    saveLoginToken(entity?.token ?: "")
                    saveLoginToken4(response.result ?: "")
                    fetchUserDetail(null)
                    callback?.invoke(null)
                } else {
                    // The callback receives null on success and the server message on failure,
                    // which is itself null when no response came back.
                    callback?.invoke(response?.message)
                }
            }
        }
    }

    fun clearLoginState() {
        Logger2.log("LoginModel", "清除用户登录token！")
        // Stored uid, tokens, store list and store status are reset to their defaults; the store
        // list becomes "[]" so getStoreCompanyList parses it to an empty list.
        saveLoginUid(-1)
        saveLoginToken("")
        saveLoginToken4("")
        storeCompanyList = null
        SPUtils.getInstance().putString("KEY_STORE_LIST", "[]")
        SPUtils.getInstance().putInt("KEY_STORE_STATUS", 0)
    }

    private fun updateUserInfo(userEntityTmp: UserInfoEntity?) {
        if (userEntityTmp != null) {
            userInfoEntity = userEntityTmp

            val listCount = userEntityTmp.company_lists?.size ?: 0
            if (listCount <= 0) {
                currentCompany = null
            } else {
                // A previously selected company is kept only if an entry with the same cid and
                // goods_name is still in the new list; otherwise the first company is taken and
                // Bluetooth is disconnected.
                if (currentCompany != null) {
                    if (userInfoEntity.company_lists != null) {
                        for (info in userInfoEntity.company_lists) {
                            if (info.cid == getCurrentCompany()?.cid &&
                                info.goods_name == getCurrentCompany()?.goods_name
                            ) {
                                setCurrentCompany(info)
                                return
                            }
                        }
                    }

                    //找不到匹配的公司，使用第一个公司更新数据
                    safeInvoke {
                        setCurrentCompany(
                            if (getUserInfoEntity().company_lists?.size ?: 0 > 0) getUserInfoEntity().company_lists?.get(0) else null
                        )
                    }
                    BluetoothService.getInstance().disconnect() //重新选择服务车后，断开蓝牙
                    return
                }
                //当前没有选择公司，选择第一个公司
                currentCompany = userInfoEntity.company_lists?.get(0)
            }
            SessionManager.getInstance().updateAppLoginInfo(getUserId(), loginToken)
            CrashReport.setUserId(
                ApplicationUtils.getInstance().application,
                userEntityTmp.user_info?.uid?.toString() ?: "-1"
            )
        } else {
            userInfoEntity = UserInfoEntity()
            SessionManager.getInstance().updateAppLoginInfo(-1, "")
        }
        SessionManager.getInstance().refresh()
    }

    fun getUserId(): Int {
        val uid = userInfoEntity.user_info?.uid
        // The live user entity is preferred; otherwise the stored uid is used, which is -1 when
        // none was saved.
        return if (isEmpty(uid)) {
            getLoginUid()
        } else {
            userInfoEntity.user_info?.uid?.toInt() ?: getLoginUid()
        }
    }

    fun getLoginInfo(): LoginInfo {
        val info: LoginInfo
        // Both branches fill the same fields; they differ only in whether the uid comes from the
        // user entity or from storage.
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

    fun getMaskedMobile() = if (isLoggedIn())
        (userInfoEntity.user_info?.mobile ?: "").let {
            // Only 11-character numbers are masked, for example "12345678901" becomes
            // "123****8901"; other lengths are returned unchanged, and the result is "" when
            // logged out.
            if (TextUtils.isEmpty(it) || it.length != 11) it else it.substring(0, 3) + "****" + it.substring(
                it.length - 4
            )
        }else ""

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

    fun isStoreCustomer(): Boolean {
        return currentCompany?.customer_type == "CustomerTypeStore"
    }

    fun logout() {
        val index = IntHolder()
        index.value = 0
        RxBus.get().post("HomeSelect", index)

        // The in-memory user goes first, so isLoggedIn is false from here on even though the
        // stored uid and tokens remain until the logout response arrives.
        updateUserInfo(null)
        CarBrandManager.getInstance().reset()

        //调用退出接口
        val url = ApiConfig.User.USER_LOGOUT
        val scope = GlobalScope
        val headers = getHeaderMap()
        scope.launch(getNetDispatcher()) {
            netRequest<Any>(url, null, null, true, ApiConfig.XXTEA_KEY, headers)
        }

        RestApiAccessor.sendLogout(object : RestApiAccessor.ResponseCallback<Any> {
            override fun isCancelled(): Boolean {
                return false
            }

            override fun onSuccess(resp: YSResponse<Any>?) {
                // clearLoginState runs on success and on failure alike, so stored credentials are
                // wiped whatever the server answers, but only once sendLogout reports back.
                clearLoginState()
            }

            override fun onFailure(code: Int, reason: String) {
                clearLoginState()
            }
        })

        RxBus.get().post("LOGOUT_SUCCESS", DefaultHolder.INSTANCE)

        PushManager.pushToken = null
        currentCompany = null
        HomeUtil.logout()
        BluetoothService.getInstance().disconnect()
        ApplicationUtils.getInstance().toLogin()
    }

    fun getCurrentCompanyId(): Int {
        return currentCompany?.cid ?: 0
    }

    fun setCurrentCompany(currentCompany: CompanyInfo?) {
        this.currentCompany = currentCompany
    }

    fun getDisplayName(): String? {
        // The mobile is shown when the nickname is empty.
        return if (isEmpty(userInfoEntity.user_info?.nickname))
            getMobile()
        else
            userInfoEntity.user_info?.nickname ?: ""

    }

    fun getDisplayMobile(): String? {
        return if (isLoggedIn()) userInfoEntity.user_info?.mobile else {
            resourceString(R.string.not_login)
        }
    }

    fun getAvatar(): String? {
        return userInfoEntity.user_info?.avatar
    }

    fun updateAvatar(avatar: String) {
        userInfoEntity.user_info?.avatar = avatar
        RxBus.get().post("MODIFY_AVATAR_SUCCESS", DefaultHolder.INSTANCE)
    }

    fun updateNickname(name: String) {
        userInfoEntity.user_info?.nickname = name
        RxBus.get().post("MODIFY_NICKNAME_SUCCESS", DefaultHolder.INSTANCE)
    }

    fun updateObdName(uuid: String?, name: String) {
        // Every entry with a matching uuid is renamed, not only the first.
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

    fun setPublicTesting(publicTesting: Int) {
        if (isLoggedIn()) {
            // The local value is set first, but the following refetch replaces it with the
            // server's value. Logged-out calls do nothing.
            userInfoEntity.user_info?.public_testing = publicTesting
            //刷新用户信息
            fetchUserDetail(null)
        }
    }

    /**
     * 返回版本是否为正式版
     */
    fun isProductionEnv(): Boolean {
        // Only appVersionCode 3 counts as production.
        return ApiConfig.appVersionCode == 3
    }

    fun getEnvironmentName(): String {
        // "Beta" requires both a logged-in user and public_testing equal to 1.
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
        val url = ApiConfig.User.USER_DETAIL
        val headers = getHeaderMap()
        val scope = commonScope()
        scope.launch(getNetDispatcher()) {
            val response = netRequest<UserInfoEntity>(url, null, null, true, ApiConfig.XXTEA_KEY, headers)
            scope.launch(Dispatchers.Main) {
                if (response != null && response.isSuccess) {
                    updateUserInfo(response.result)
                    // A refresh skips the member-role request; otherwise fetchMemberRole applies
                    // the same result to updateUserInfo a second time after the role request
                    // finishes, whatever that request returned.
                    if (!isRefresh) {
                        fetchMemberRole(response.result)
                    }
                    listener?.onRefreshUserInfo(true)
                } else {
                    listener?.onRefreshUserInfo(false)
                }
            }
        }
        // This starts at once, alongside the detail request, and does not wait for it.
        fetchStoreRights(null)
    }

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
        val model = instance
        val status = model.storeAvailableStatus?.status
        val overdue = model.storeAvailableStatus?.overdue
        // True only when status is 2 or 3 and overdue is 1; a missing status never counts as
        // expired.
        return (status == 2 || status == 3) && (overdue == 1)
    }

    fun getStoreStatus(): Int {
        return SPUtils.getInstance().getInt("KEY_STORE_STATUS", 0)
    }

    fun fetchStoreRights(listener: UserInfoRefreshListener?) {
        val params = HashMap<String, Any>()
        val url = ApiConfig.Store.GET_STORE_RIGHTS_LIST
        val headers = getHeaderMap()
        val scope = commonScope()
        scope.launch(getNetDispatcher()) {
            val response = netRequest<List<StoreCompanyBean>>(url, params, null, true, ApiConfig.XXTEA_KEY, headers)
            scope.launch(Dispatchers.Main) {
                if (response != null && response.isSuccess) {
                    // On failure the cached list becomes null but KEY_STORE_LIST keeps the last
                    // saved copy, which getStoreCompanyList then reloads.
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

    private fun fetchStoreAvailable(callback: (result: String?) -> Unit) {
        val params = HashMap<String, Any>()
        // The store id is read when the request starts; a failed request keeps the previous
        // storeAvailableStatus.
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

    fun getCachedStoreCompanyList(): List<StoreCompanyBean>? {
        return storeCompanyList
    }

    fun getStoreCompanyList(): List<StoreCompanyBean>? {
        // An empty cache is refilled from the last persisted list, which defaults to "[]".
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
        return SPUtils.getInstance().getInt("KEY_LAST_USE_STORE", 0)
    }

    /**
     * 检测用户是否绑定微信
     */
    fun isWechatBound(): Boolean {
        return !TextUtils.isEmpty(userInfoEntity.user_info?.openid)
    }

    fun bindWechat(
        data: WeChatLoginData,
        callback: UserInfoRefreshListener?
    ) {
        val params = HashMap<String, Any>()
        params["openid"] = data.openid
        val url = ApiConfig.WeChat.BIND_WX
        val scope = GlobalScope
        val headers = getHeaderMap()
        scope.launch(getNetDispatcher()) {
            val response = netRequest<Any>(url, params, null, true, ApiConfig.XXTEA_KEY, headers)
            scope.launch(Dispatchers.Main) {
                if (response != null && response.isSuccess) {
                    // Setting the openid locally makes isWechatBound true without refetching user
                    // details.
                    userInfoEntity.user_info?.openid = data.openid
                    callback?.onRefreshUserInfo(true)
                }
            }
        }
    }

    fun unbindWechat(callback: UserInfoRefreshListener?) {
        val url = ApiConfig.WeChat.UN_BOUND_WX
        val headers = getHeaderMap()
        val scope = commonScope()
        scope.launch(getNetDispatcher()) {
            val response = netRequest<Any>(url, null, null, true, ApiConfig.XXTEA_KEY, headers)
            scope.launch(Dispatchers.Main) {
                if (response != null && response.isSuccess) {
                    // The openid is not cleared locally; the detail refetch replaces the whole
                    // user entity and answers the listener.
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
        val params = HashMap<String, Any>()
        params["openid"] = weChatLoginData.openid
        val url = ApiConfig.WeChat.WX_LOGIN
        val headers = getHeaderMap()
        val scope = commonScope()
        scope.launch(getNetDispatcher()) {
            val response = netRequest<UserInfoEntity>(url, params, null, true, ApiConfig.XXTEA_KEY, headers)
            scope.launch(Dispatchers.Main) {
                if (response != null && response.isSuccess) {
                    updateUserInfo(response.result)
                    callback?.onRefreshUserInfo(true)
                } else {
                    // A failed WeChat login also clears any current user entity.
                    updateUserInfo(null)
                    callback?.onRefreshUserInfo(false)
                }
            }
        }
    }

    fun fetchWechatOpenId(openIdData: WeChatOpenIdData, callback: LoginResultCallback?) {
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
        val params = HashMap<String, Any>()
        val model = instance
        val menuItem = model.storeMenuMap[menuName]
        // "门店管理" has no entry of its own and uses the "门店配置" function id; other unknown names send
        // the request without a type.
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
                    // cache takes a copy of the caller's list.
                    obdInfoList.clear()
                    obdInfoList.addAll(response.result ?: emptyList())
                    obdInfoCache.clear()
                    obdInfoCache.addAll(storeGoodsList)
                    callback?.onRefreshUserInfo(true)
                } else {
                    callback?.onRefreshUserInfo(false)
                }
            }
        }
    }

    /**
     * 检查OBD设备可用
     */
    fun checkObdInfoAvailable(fromWhere: String, callback: ObdCheckCallback?) {
        // The callback gets 0 when OBD rights are loaded and 1 otherwise, and the prompt is shown
        // only in the failure case.
        if (obdInfoList.isNotEmpty()) {
            callback?.onResult(0)
        } else {
            callback?.onResult(1)
            DialogUtils.showIndexPrompt(fromWhere)
        }
    }
}
