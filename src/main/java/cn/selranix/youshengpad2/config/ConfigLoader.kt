/*
 * Loads and serves the diagnostic configuration for vehicles and languages, and keeps the vehicle
 * index current. The object's init block first unpacks a bundled zip onto external storage and
 * then parses the vehicle index XML into diagPackInfo. It then parses the language list from
 * assets and starts a remote refresh that downloads a newer index, overwrites the local copy and
 * parses it again. The lookup methods all search the shared diagPackInfo, so their answers change
 * whenever loadVehicleDiag replaces it. Per-vehicle init.xml files are read on demand from paths
 * built out of those lookups and getExternalPath.
 */
package cn.selranix.youshengpad2.config

import android.content.res.AssetManager
import android.os.Environment
import android.text.TextUtils
import android.util.Xml

import cn.selranix.youshengpad2.R
import cn.selranix.youshengpad2.config.diaginit.DiagInit
import cn.selranix.youshengpad2.config.diagpack.LinkVehicle
import cn.selranix.youshengpad2.config.diagpack.SingleVehicle
import cn.selranix.youshengpad2.config.diagpack.VehicleConfig
import cn.selranix.youshengpad2.config.language.LanguageConfig
import cn.selranix.youshengpad2.config.language.LanguageRootConfig
import cn.selranix.youshengpad2.config.viewmodel.PadDiagXMLViewModel
import cn.selranix.youshengpad2.module.update.SystemPackageViewModel
import cn.selranix.youshengpad2.module.update.utils.DownloadUtil
import cn.selranix.youshengpad2.module.update.utils.HttpUtil

import app.api.ApiConfig
import app.log2.LogUtils
import app.storage.CarStore

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.tencent.cos.xml.transfer.TransferState
import com.talmedex.base.utils.XXTea

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Base64
import java.util.regex.Pattern
import java.util.zip.ZipInputStream

import kotlin.concurrent.thread

import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

object ConfigLoader {

    val TAG = "ConfigLoader"

    val padDiagXMLViewModel = PadDiagXMLViewModel()

    /**
     * Prefix for every external and native path this object builds. A trailing separator is
     * already included, so callers append names without adding one.
     */
    var configRootPath = "youshengpad" + File.separator

    /**
     * Replaced as a whole each time loadVehicleDiag succeeds. Until then, or after a failed parse,
     * it holds an empty VehicleConfig and every lookup returns null or false.
     */
    var diagPackInfo = VehicleConfig()

    var languageInit = LanguageRootConfig()

    /**
     * Cache of the last language getLanguage resolved, so repeated requests for the same code skip
     * the list scan.
     */
    var nowLanguageConfig = LanguageConfig()

    val diagPackZipFilename = "DiagInit-1.0.0.zip"

    val diagPackInitFilename = "YSDiagPackInit.xml"

    val languageInitFileName = "LanguageInit.xml"

    val languagePath = "language" + File.separator

    /**
     * Sub-folder under configRootPath that holds the vehicle index and the per-vehicle package
     * folders.
     */
    var vehicleDiagRootPath = "Vehicle" + File.separator

    /**
     * Order matters here. The zip must be unpacked before loadVehicleDiag can find the index file,
     * and the remote update is started last so it can overwrite what was just loaded. A second
     * unpack runs on a background thread after one second; it writes only files that are still
     * missing or empty.
     */
    init {
        initDiagInit()
        thread {
            Thread.sleep(1000)
            initDiagInit()
        }
        loadVehicleDiag()
        loadLanguage()
        updateVehicleDiag()
    }

    @JvmStatic
    fun getSingleVehicle(vehicleName: String?): SingleVehicle? {
        // First match in list order. A null vehicleName only matches entries whose vehicleName is
        // null.
        return diagPackInfo.singleVehicles.find { it.vehicleName == vehicleName }
    }

    @JvmStatic
    fun getSingleVehicle2nd(vehicleName: String?): SingleVehicle? {
        // Same as getSingleVehicle, but only entries whose internal name contains "2nd" qualify.
        // This keeps a second-generation package apart from one with the same vehicleName.
        return diagPackInfo.singleVehicles.find { it.vehicleName == vehicleName && it.name.contains("2nd") }
    }

    @JvmStatic
    fun getSingleVehicleFromLinkVehicleWithName(name: String?): SingleVehicle? {
        // Returns the owning single vehicle, not the link, when a link entry's name matches. A
        // direct match on the single vehicle wins for that entry before its links are checked, and
        // earlier list entries win over later ones.
        for (vehicle in diagPackInfo.singleVehicles) {
            if (vehicle.name == name) {
                return vehicle
            } else {
                for (linkVehicle in vehicle.linkVehicles) {
                    if (linkVehicle.name == name) {
                        return vehicle
                    }
                }
            }
        }
        return null
    }

    @JvmStatic
    fun getSingleVehicleFromLinkVehicleWithVehicleName(vehicleName: String?): SingleVehicle? {
        // Same walk as the name-based variant, but it compares vehicleName. A hit on a link still
        // yields the parent SingleVehicle.
        for (vehicle in diagPackInfo.singleVehicles) {
            if (vehicle.vehicleName == vehicleName) {
                return vehicle
            } else {
                for (linkVehicle in vehicle.linkVehicles) {
                    if (linkVehicle.vehicleName == vehicleName) {
                        return vehicle
                    }
                }
            }
        }
        return null
    }

    @JvmStatic
    fun getSingleVehicleFromLinkVehicleWithVehicleName2nd(vehicleName: String?): SingleVehicle? {
        // For a link hit, the "2nd" test is applied to the parent vehicle's name, not to the
        // link's own name.
        for (vehicle in diagPackInfo.singleVehicles) {
            if (vehicle.vehicleName == vehicleName && vehicle.name.contains("2nd")) {
                return vehicle
            } else {
                for (linkVehicle in vehicle.linkVehicles) {
                    if (linkVehicle.vehicleName == vehicleName && vehicle.name.contains("2nd")) {
                        return vehicle
                    }
                }
            }
        }
        return null
    }

    @JvmStatic
    fun getSingleVehicleWithModuleCode(moduleCode: String): SingleVehicle? {
        return diagPackInfo.singleVehicles.find { it.moduleCode == moduleCode }
    }

    @JvmStatic
    fun getSingleVehicleWithName(name: String?): SingleVehicle? {
        return diagPackInfo.singleVehicles.find { it.name == name }
    }

    @JvmStatic
    fun getVehicle(vehicleName: String): DiagInit {
        // Each failure path returns a placeholder with both versions set to "0.0.0", so callers
        // can treat version "0.0.0" as "nothing installed" instead of handling null. For example,
        // a vehicle with path "P" and name "N" resolves to <external
        // root>/youshengpad/Vehicle/P/N/init.xml.
        val vehiclePath: String = getVehiclePath(vehicleName)
        if (vehiclePath.isEmpty()) {
            return DiagInit().apply {
                this.version = "0.0.0"
                this.version_2rd = "0.0.0"
            }
        }

        val vehicleInsideName = getVehicleInsideName(vehicleName)
        if (vehicleInsideName.isEmpty()) {
            return DiagInit().apply {
                this.version = "0.0.0"
                this.version_2rd = "0.0.0"
            }
        }

        val path = getExternalPath(vehicleDiagRootPath + vehiclePath + File.separator + vehicleInsideName)
        // The check is on the package folder only; a missing init.xml inside it is caught later,
        // when the stream open throws.
        if (!FileUtils.isFileExists(path)) {
            LogUtils.info(TAG,"No empty package")
            return DiagInit().apply {
                this.version = "0.0.0"
                this.version_2rd = "0.0.0"
            }
        }

        val diagFile = File(path + File.separator + "init.xml")

        var newDiagInit: DiagInit? = null

        try {
            // Parse errors and I/O errors are both logged and collapse into the same "0.0.0"
            // placeholder below.
            newDiagInit = FileInputStream(diagFile).use { loadDiagInit(it) }
        } catch (e: Exception) {
            LogUtils.warn(TAG, "loadVehicleDiag error:$e")
        }
        if (newDiagInit == null) {
            LogUtils.info(TAG, "loadVehicleDiag ${vehicleName} fail")
            return DiagInit().apply {
                this.version = "0.0.0"
                this.version_2rd = "0.0.0"
            }
        }
        LogUtils.info(TAG, "loadVehicleDiag ${vehicleName} success")
        return newDiagInit
    }

    @JvmStatic
    fun getVehicle2nd(vehicleName: String): DiagInit {
        // Mirrors getVehicle but only resolves "2nd" entries. Its placeholders set only version
        // and leave version_2rd at whatever DiagInit defaults to.
        val vehiclePath: String = getVehiclePath2nd(vehicleName)
        if (vehiclePath.isEmpty()) {
            return DiagInit().apply {
                this.version = "0.0.0"
            }
        }

        val vehicleInsideName = getVehicleInsideName2nd(vehicleName)
        if (vehicleInsideName.isEmpty()) {
            return DiagInit().apply {
                this.version = "0.0.0"
            }
        }

        val path = getExternalPath(vehicleDiagRootPath + vehiclePath + File.separator + vehicleInsideName)
        if (!FileUtils.isFileExists(path)) {
            LogUtils.info(TAG,"No empty package")
            return DiagInit().apply {
                this.version = "0.0.0"
            }
        }

        val diagFile = File(path + File.separator + "init.xml")

        var newDiagInit: DiagInit? = null

        try {
            newDiagInit = FileInputStream(diagFile).use { loadDiagInit(it) }
        } catch (e: Exception) {
            LogUtils.warn(TAG, "loadVehicleDiag error:$e")
        }
        if (newDiagInit == null) {
            LogUtils.info(TAG, "loadVehicleDiag ${vehicleName} fail")
            return DiagInit().apply {
                this.version = "0.0.0"
            }
        }
        LogUtils.info(TAG, "loadVehicleDiag ${vehicleName} success")
        return newDiagInit
    }

    @JvmStatic
    fun getVehiclePath(vehicleName: String): String {
        // Link entries are checked first, so a name present both as a link and as a single vehicle
        // resolves to the link's path. An unknown name yields "", which getVehicle treats as "not
        // installed".
        val isLinkVehicle = isLinkVehicle(vehicleName)
        val vehiclePath = if (isLinkVehicle) {
            val linkVehicle = getLinkVehicle(vehicleName)
            linkVehicle?.path ?: ""
        } else {
            val singleVehicle = getSingleVehicle(vehicleName)
            singleVehicle?.path ?: ""
        }
        return vehiclePath
    }

    @JvmStatic
    fun getVehiclePath2nd(vehicleName: String): String {
        // Same resolution as getVehiclePath, restricted to entries whose own name contains "2nd".
        val isLinkVehicle = isLinkVehicle2nd(vehicleName)
        val vehiclePath = if (isLinkVehicle) {
            val linkVehicle = getLinkVehicle2nd(vehicleName)
            linkVehicle?.path ?: ""
        } else {
            val singleVehicle = getSingleVehicle2nd(vehicleName)
            singleVehicle?.path ?: ""
        }
        return vehiclePath
    }

    /**
     * Expects a single Ysroot root element. The parser is moved past the root start tag before
     * DiagInit.loadXML takes over. Any other start tag the loop sees afterwards throws, so this
     * works only when loadXML advances past the nested elements it reads.
     */
    private fun loadDiagInit(stream: FileInputStream): DiagInit {
        val diagInit = DiagInit()
        val xmlPullParser = Xml.newPullParser()
        xmlPullParser.setInput(stream, "UTF-8")
        var eventType = xmlPullParser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    if (xmlPullParser.name == "Ysroot") {
                        xmlPullParser.next()
                        diagInit.loadXML(xmlPullParser)
                    } else {
                        throw XmlPullParserException("Unknown tag: ${xmlPullParser.name}")
                    }
                }
            }
            eventType = xmlPullParser.next()
        }
        return diagInit
    }

    /**
     * Same scheme as loadDiagInit, with VEHICLECONFIG as the only accepted top-level tag.
     */
    private fun loadDiagPackInfo(stream: FileInputStream): VehicleConfig {
        val vehicleConfig = VehicleConfig()
        val xmlPullParser = Xml.newPullParser()
        xmlPullParser.setInput(stream, "UTF-8")
        var eventType = xmlPullParser.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    if (xmlPullParser.name == "VEHICLECONFIG") {
                        xmlPullParser.next()
                        vehicleConfig.loadXML(xmlPullParser)
                    } else {
                        throw XmlPullParserException("Unknown tag: ${xmlPullParser.name}")
                    }
                }
            }
            eventType = xmlPullParser.next()
        }
        return vehicleConfig
    }

    private fun loadLanguage() {
        // Each language's text is loaded after the list is parsed. If the list parse failed,
        // languageInit keeps its previous value and this loop runs over that.
        loadLanguageInit()
        for (lang in languageInit.languageList) {
            lang.loadLanguageText()
        }
    }

    private fun loadLanguageInit() {
        // The language list is read from the APK assets, not from external storage, so the remote
        // update never changes it. The open call sits outside the try, so a missing asset throws
        // out of here and out of the object's init.
        val stream = (Utils.getApp().assets).open(languageInitFileName)
        try {
            languageInit = stream.use { loadLanguage(it) }
        } catch (e: XmlPullParserException) {
            LogUtils.warn(TAG, "loadVehicleDiag XmlPullParserException: $e")
        } catch (e: Exception) {
            LogUtils.warn(TAG, "loadVehicleDiag Exception: $e")
        }
    }

    @JvmStatic
    fun loadVehicleDiag() {
        // A missing file only logs a warning, and a parse failure keeps the previous diagPackInfo.
        // Callers see a new index only after a fully successful parse.
        val diagConfigFile = File(getYSDiagPackInitPath())
        if (diagConfigFile.exists()) {
            val stream = FileInputStream(diagConfigFile)
            try {
                diagPackInfo = stream.use { loadDiagPackInfo(it) }
            } catch (e: XmlPullParserException) {
                LogUtils.warn(TAG, "loadVehicleDiag XmlPullParserException: $e")
            } catch (e: Exception) {
                LogUtils.warn(TAG, "loadVehicleDiag Exception: $e")
            }
        } else {
            LogUtils.warn(TAG, "diagConfigFile is not exist")
        }
    }

    /**
     * Receives the signed download URL, or null when any step of the request fails.
     */
    interface GetUrlCallback {
        fun onResult(result: String?)
    }

    /**
     * 更新车型诊断
     *
     */
    private fun updateVehicleDiag(){
        // observeForever has to be registered on the main thread
        ThreadUtils.runOnUiThread {
            // Every emission of the view model's data starts a new URL request and download. The
            // observer is never removed. The !! operators throw inside the observer if the server
            // leaves bucket name, file name or folder path null.
            padDiagXMLViewModel.data.observeForever { data ->
                val cachePath = Utils.getApp().getCacheDir().absolutePath
                getDownloadUrl(data.file_bucket_name!!,data.file_name!!,data.folder_path!!,object : GetUrlCallback{
                    override fun onResult(result: String?) {
                        if (result == null) {
                            LogUtils.info(TAG, "getDownloadUrl url is null")
                            return
                        }
                        LogUtils.info(TAG, "download paddiagxml DiagPackInitFilename = ${diagPackInitFilename}")
                        DownloadUtil.get().download(result, cachePath, diagPackInitFilename, object : DownloadUtil.OnDownloadListener{
                            override fun onDownloadFailed(e: Exception?) {
                                LogUtils.info(TAG, "${diagPackInitFilename} onDownloadFailed")
                            }

                            override fun onDownloadStateChanged(state: TransferState) {
                                LogUtils.info(TAG, "${diagPackInitFilename} onDownloadStateChanged ${state}")
                            }

                            override fun onDownloadSuccess(file: File?) {

                                LogUtils.info(TAG, "${diagPackInitFilename} onDownloadSuccess")
                                // The file is downloaded into the cache dir first and then copied
                                // over the live index. The version is recorded in CarStore, keyed
                                // by the index path, the same key initDiagInit seeds with "0.0.0".
                                // Only then is the index reparsed, so lookups switch to the new
                                // content.
                                FileUtils.copy(file, File(getYSDiagPackInitPath()))
                                file!!.delete()
                                CarStore.getInstance().putValue(getYSDiagPackInitPath(), data.version!!)
                                loadVehicleDiag()
                            }

                            override fun onDownloading(progress: Int) {

                            }
                        })
                    }
                })

            }
        }
        // Triggers the remote query whose result the observer above reacts to.
        padDiagXMLViewModel.getPadDiagXML()
    }

    fun compareVersion(currentVersion: String, newVersion: String): Boolean {
        // 格式示例：1.0.0.1 -> 1.0.0.2 true or 1.0.0.1 -> 1.0.1.0 true or 1.0.0.1 -> 1.1.0.0 true or 1.0.0.1 -> 2.0.0.0 true

        if (TextUtils.isEmpty(newVersion)) return false

        // Splits on both dots and hyphens, so "1.2-3" gives three parts. Because the two lists are
        // compared only for equality, which list holds which string does not change the result.
        val pattern = Pattern.compile("[.\\-]")
        val currentVersionList = newVersion.split(pattern)
        val newVersionList = currentVersion.split(pattern)

        if(currentVersionList.size != newVersionList.size) {
            return true
        }
        for (i in currentVersionList.indices) {
            // Integer.parseInt throws NumberFormatException on a non-numeric part such as "1.0.a".
            // The exception is not caught here.
            val currentVersionItem = Integer.parseInt(currentVersionList[i])
            val newVersionItem = Integer.parseInt(newVersionList[i])
            if (currentVersionItem != newVersionItem) {
                return true
            }
        }
        // Reached only when every part is numerically equal. The raw strings can still differ, for
        // example "1.0" against "1.00", which returns true.
        return currentVersion!=newVersion
    }

    /**
     * Request body is {"data":{bucket_name, file_name, folder_path}}, XXTEA-encrypted with
     * ApiConfig.XXTEA_KEY and then Base64-encoded. The reply is undone in reverse order. callback
     * fires exactly once: with the URL, or with null on any failure.
     */
    fun getDownloadUrl(fileBucketName: String, fileName: String, folderPath: String, callback: GetUrlCallback) {
        // Encryption and encoding run on the calling thread, and a failure there calls the
        // callback synchronously. The network call and decoding run on a new thread, so a
        // successful result arrives on that thread, not on the caller's.
        try {
            val dataJson = JSONObject()
            dataJson.put("bucket_name", fileBucketName)
            dataJson.put("file_name", fileName)
            dataJson.put("folder_path", folderPath)
            val jsonObject = JSONObject()
            jsonObject.put("data", dataJson)
            val text = jsonObject.toString()
            val key = ApiConfig.XXTEA_KEY
            val encryptBytes = XXTea.XXDoTeaEncrypt(text, key)
            val encryptText = Base64.getEncoder().encodeToString(encryptBytes)

            Thread{
                try {
                    // The reply body is Base64-decoded and then decrypted with the same key as
                    // bytes. Any decode, decrypt or JSON error, or a nonzero errcode, falls into
                    // the catch and yields null.
                    val post = HttpUtil.post(SystemPackageViewModel.GET_DOWNLOAD_URL,encryptText)
                    val ret = Base64.getDecoder().decode(post)
                    val plainTextBytes = XXTea.XXDoTeaDecrypt(ret, ret.size, ApiConfig.XXTEA_KEY.toByteArray(Charsets.UTF_8))
                    val result = JSONObject(String(plainTextBytes, Charsets.UTF_8))
                    if (result.getInt("errcode") == 0) {
                        // The URL is built by appending the literal "Authorization=" and the
                        // sign_key directly onto the returned url, with no separator added here.
                        callback.onResult(result.getJSONObject("result").getString("url") + "Authorization=" + result.getJSONObject("result").getString("sign_key"))
                    } else {
                        throw Exception("errcode != 0")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback.onResult(null)
                }
            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onResult(null)
        }
    }

    fun getExternalPath(fileName:String):String{
        // For example, "Vehicle/YSDiagPackInit.xml" becomes <external
        // storage>/youshengpad/Vehicle/YSDiagPackInit.xml.
        val path = Environment.getExternalStorageDirectory().absolutePath + File.separator + configRootPath + fileName
        return path
    }

    fun getExternalRootPath(): String {
        val path = Environment.getExternalStorageDirectory().absolutePath + File.separator + configRootPath
        return path
    }

    /**
     * Maps a menu icon name to a drawable id, choosing the "_enable" variant when isSelect is
     * true.
     */
    fun getIconPath(iconName:String,isSelect:Boolean):Int {
        return when (iconName) {
            "icon_car_select" -> if (isSelect) {
                R.drawable.icon_car_select_enable//icon_car_select_enable
            } else {
                R.drawable.icon_car_select //icon_car_select
            }
            "icon_dtc_read" -> if (isSelect) {
                R.drawable.icon_dtc_read_enable
            } else {
                R.drawable.icon_dtc_read
            }
            "icon_ecu_list" -> if (isSelect) {
                R.drawable.icon00016_enable
            } else {
                R.drawable.icon00016
            }
            "icon_ai_scan" -> if (isSelect) {
                R.drawable.icon_ai_scan_enable
            } else {
                R.drawable.icon_ai_scan
            }
            "icon_identification" -> if (isSelect) {
                R.drawable.icon_identification_enable
            } else {
                R.drawable.icon_identification
            }
            "icon_secure_access" -> if (isSelect) {
                R.drawable.icon_secure_access_enable
            } else {
                R.drawable.icon_secure_access
            }
            "icon_encode" -> if (isSelect) {
                R.drawable.icon_encode_enable
            } else {
                R.drawable.icon_encode
            }
            "icon_version_info" -> if (isSelect) {
                R.drawable.icon_version_info_enable
            } else {
                R.drawable.icon_version_info
            }
            "icon_action_test" -> if (isSelect) {
                R.drawable.icon_action_test_enable
            } else {
                R.drawable.icon_action_test
            }
            "icon_repair_info" -> if (isSelect) {
                R.drawable.icon_repair_info_enable//icon_repair_info_enable
            } else {
                R.drawable.icon_repair_info // icon_repair_info
            }
            "icon_dtc_clear" -> if (isSelect) {
                R.drawable.icon_dtc_clear_enable
            } else {
                R.drawable.icon_dtc_clear
            }
            "icon_match" -> if (isSelect) {
                R.drawable.icon_match_enable
            } else {
                R.drawable.icon_match
            }
            "icon_vin_analysis" -> if (isSelect) {
                R.drawable.icon_vin_analysis_enable
            } else {
                R.drawable.icon_vin_analysis
            }
            "icon_data_stream" -> if (isSelect) {
                R.drawable.icon_data_stream_enable
            } else {
                R.drawable.icon_data_stream
            }
            "icon_special_function" -> if (isSelect) {
                R.drawable.icon_special_function_enable
            } else {
                R.drawable.icon_special_function
            }
            "icon_car_info" -> if (isSelect) {
                R.drawable.icon_car_info_enable
            } else {
                R.drawable.icon_car_info
            }
            "icon_basic_set" -> if (isSelect) {
                R.drawable.icon_basic_set_enable
            } else {
                R.drawable.icon_basic_set
            }
            else -> 0
        }
    }

    fun getLanguage(languageCode: String): LanguageConfig {
        // A cache hit returns the same instance without searching. A cache miss scans the list and
        // stores the first language whose Code matches.
        if (nowLanguageConfig.Code == languageCode) {
            return nowLanguageConfig
        }
        for (lang in languageInit.languageList) {
            if (lang.Code == languageCode) {
                nowLanguageConfig = lang
                return lang
            }
        }
        LogUtils.warn(TAG, languageCode + " 找不到对应的语言文本库")
        // An unknown code resets the cache to an empty LanguageConfig. A later call with the same
        // code returns that empty config from the cache check, with no search or warning.
        nowLanguageConfig = LanguageConfig()
        return nowLanguageConfig
    }

    fun getLinkVehicle(vehicleName: String): LinkVehicle? {
        // Finds the first single vehicle that owns a matching link, then returns the first
        // matching link inside it.
        val singleVehicle = diagPackInfo.singleVehicles.find {
            it.linkVehicles.any { lv ->
                lv.vehicleName == vehicleName
            }
        }
        return singleVehicle?.linkVehicles?.find { it.vehicleName == vehicleName }
    }

    fun getLinkVehicle2nd(vehicleName: String): LinkVehicle? {
        // Only links whose own name contains "2nd" are considered, in both the owner search and
        // the final pick.
        val singleVehicle = diagPackInfo.singleVehicles.find {
            it.linkVehicles.any { lv ->
                lv.vehicleName == vehicleName && lv.name.contains("2nd")
            }
        }
        return singleVehicle?.linkVehicles?.find { it.vehicleName == vehicleName && it.name.contains("2nd") }
    }

    fun getNativePath(fileName:String):String{
        // Builds the same relative layout as getExternalPath, but under the app's private files
        // dir.
        val path = Utils.getApp().filesDir.absolutePath + File.separator + configRootPath + fileName
        return path
    }

    /**
     * Gives the internal folder name used as the last path segment in getVehicle, resolved
     * link-first like getVehiclePath. An unknown vehicle yields "".
     */
    fun getVehicleInsideName(vehicleName: String): String {
        val isLinkVehicle = isLinkVehicle(vehicleName)
        val vehicleInsideName = if (isLinkVehicle) {
            val linkVehicle = getLinkVehicle(vehicleName)
            linkVehicle?.name ?: ""
        } else {
            val singleVehicle = getSingleVehicle(vehicleName)
            singleVehicle?.name ?: ""
        }
        return vehicleInsideName
    }

    fun getVehicleInsideName2nd(vehicleName: String): String {
        val isLinkVehicle = isLinkVehicle2nd(vehicleName)
        val vehicleInsideName = if (isLinkVehicle) {
            val linkVehicle = getLinkVehicle2nd(vehicleName)
            linkVehicle?.name?: ""
        } else {
            val singleVehicle = getSingleVehicle2nd(vehicleName)
            singleVehicle?.name?: ""
        }
        return vehicleInsideName
    }

    fun getVehicleNameByBrandId(brandId: String): String? {
        // The value is cast with as String?, so a present value that is not a String throws
        // ClassCastException.
        return diagPackInfo.cloudDiagnosisConfig.get(brandId) as String?
    }

    fun getYSDiagPackInitPath(): String {
        // Single location of the vehicle index. It is used as the parse source, as the copy target
        // for downloads and as the CarStore key for its version.
        return getExternalPath(vehicleDiagRootPath + diagPackInitFilename)
    }

    /**
     * 初始化诊断资源库
     */
    fun initDiagInit(): Unit {
        val filename = diagPackZipFilename
        // Zip entry names are resolved against the external storage root itself, not against
        // configRootPath. The paths stored inside the zip therefore decide where files land.
        val externalStorageRootPath = Environment.getExternalStorageDirectory().absolutePath + File.separator

        FileUtils.createOrExistsDir(externalStorageRootPath)

        val buffer = ByteArray(2048)
        try {
            val assetsManager: AssetManager = Utils.getApp().getAssets()
            val externalPath = externalStorageRootPath
            val ins = assetsManager.open(filename)
            val zis = ZipInputStream(ins)
            zis.use {
                var entry = zis.nextEntry
                while (entry != null) {
                    val filePath = externalPath + entry.name
                    val file = File(filePath)
                    LogUtils.info(TAG, "zip file path = ${file.path}")
                    // Each directory entry also gets an empty .nomedia file, created only when it
                    // is absent.
                    if (entry.isDirectory) {
                        file.mkdirs()
                        val nomediaFilePath = file.absolutePath + File.separator + ".nomedia"
                        if (!FileUtils.isFileExists(nomediaFilePath)) {
                            FileUtils.createOrExistsFile(File(nomediaFilePath))
                        }
                    } else {
                        // Existing non-empty files are never overwritten. A downloaded index or a
                        // user's files therefore survive both unpack passes, while a file left
                        // empty by an interrupted write is rewritten.
                        if (!file.exists()) {
                            val fout = FileOutputStream(file)
                            fout.use {
                                if (file.name == diagPackInitFilename) {
                                    // The index's version is reset to "0.0.0" only when the
                                    // bundled index is freshly written. The value is stored before
                                    // the copy loop runs.
                                    CarStore.getInstance().putValue(getYSDiagPackInitPath(), "0.0.0")
                                }
                                var length = 0
                                // Copies the current entry in 2048-byte chunks until read returns
                                // -1 at the end of the entry.
                                while (zis.read(buffer).also { length = it } > 0) {
                                    fout.write(buffer, 0, length)
                                }
                            }
                        } else if (file.length() == 0L) {
                            file.delete()
                            val fout = FileOutputStream(file)
                            fout.use {
                                var length = 0
                                while (zis.read(buffer).also( { length = it }) > 0) {
                                    fout.write(buffer, 0, length)
                                }
                            }
                        }
                    }
                    zis.closeEntry()
                    entry = zis.nextEntry
                }
                zis.closeEntry()
            }
        } catch (e: IOException) {
            // Only IOException is caught. Other exceptions propagate, and the success log below
            // runs even after a caught failure.
            e.printStackTrace()
        }

        LogUtils.info(TAG, "initDiagInit success")

    }

    /**
     * True when any single vehicle lists this vehicleName among its links. It decides the
     * link-first branch in the path and name helpers.
     */
    fun isLinkVehicle(vehicleName: String): Boolean {
        return diagPackInfo.singleVehicles.any { singleVehicle ->
            singleVehicle.linkVehicles.any { it.vehicleName == vehicleName }
        }
    }

    fun isLinkVehicle2nd(vehicleName: String): Boolean {
        // The "2nd" test is on the link's own name here. This differs from
        // getSingleVehicleFromLinkVehicleWithVehicleName2nd, which tests the parent's name.
        return diagPackInfo.singleVehicles.any { singleVehicle ->
            singleVehicle.linkVehicles.any {
                it.vehicleName == vehicleName && it.name.contains("2nd")
            }
        }
    }

    /**
     * Same single-root parsing scheme as the other loaders, with LanguageRoot as the only accepted
     * top-level tag. A non-UTF-8 file or an unexpected root raises an exception that
     * loadLanguageInit logs.
     */
    private fun loadLanguage(stream: InputStream): LanguageRootConfig {
        val languageRoot = LanguageRootConfig()
        val xmlPullParser = Xml.newPullParser()
        xmlPullParser.setInput(stream, "UTF-8")
        var eventType = xmlPullParser.eventType

        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    if(xmlPullParser.name == "LanguageRoot") {
                        xmlPullParser.next()
                        languageRoot.loadXML(xmlPullParser)
                    } else {
                        throw XmlPullParserException("Unknown tag: ${xmlPullParser.name}")
                    }
                }

            }
            eventType = xmlPullParser.next()
        }

        return languageRoot
    }
}
