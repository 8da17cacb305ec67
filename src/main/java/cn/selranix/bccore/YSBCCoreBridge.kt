/*
 * Wraps native functions behind Kotlin methods and keeps one shared bridge object. createInstance
 * builds it on its first call, and construction runs initJNI, so native setup happens once for
 * each created instance. The non-external methods pass data and KCP state on to the current
 * YSBCCore object. destory shuts the native side down and clears the stored object, so the next
 * createInstance builds and initializes a fresh one.
 */
package cn.selranix.bccore

import app.log2.LogUtils

class YSBCCoreBridge {
    private external fun initJNI()
    private external fun initBCCoreWithCIpJNI(ip: String, port: Int)
    private external fun initXMLJNI(str: String)
    private external fun initFilterJNI()
    private external fun destoryJNI()
    /**
     * Forwards to the current YSBCCore; when getInstance returns null, the data is dropped without
     * error. The next three methods follow the same rule.
     */
    fun kcpToMCU(data: ByteArray) {
        val instance = YSBCCore.getInstance()
        instance?.kcpToMcu(data)
    }
    fun kcpToMCUConfig(data: ByteArray) {
        val instance = YSBCCore.getInstance()
        instance?.kcpToMcuConfig(data)
    }
    fun SyncKCPState(status: Int, lastTime: Int, speedUpload: Int) {
        val instance = YSBCCore.getInstance()
        instance?.SyncKCPState(status, lastTime, speedUpload)
    }
    fun receiveMessageState() {
        val instance = YSBCCore.getInstance()
        instance?.receiveMessageState()
    }
    private external fun closeKCPJNI()
    private external fun enableFCModeJNI()
    private external fun disableFCModeJNI()
    private external fun mcuToKCPJNI(data: ByteArray)
    private external fun isDoipJNI(): Boolean
    init {
        LogUtils.info("YSBCCoreBridge", "YSBCCoreBridge init")
        initJNI()
    }
    companion object {
        private var instance: YSBCCoreBridge? = null
        private const val TAG: String = "YSBCCoreBridge"

        /**
         * Returns null until createInstance has run, and again after destory.
         */
        fun getInstance(): YSBCCoreBridge? {
            return instance
        }

        fun createInstance(): YSBCCoreBridge? {
            if (instance == null) {
                instance = YSBCCoreBridge()
            }
            return instance
        }

        // Intentionally empty.
        @JvmStatic
        fun registerJNI() {
        }
    }
    fun destory() {
        LogUtils.info("YSBCCoreBridge", "调用destoryJNI()，销毁远程服务")
        destoryJNI()
        instance = null
    }

    fun closeKCP() {
        closeKCPJNI()
    }

    fun enableFCMode() {
        enableFCModeJNI()
    }

    fun disableFCMode() {
        disableFCModeJNI()
    }

    fun mcuToKCP(data: ByteArray) {
        mcuToKCPJNI(data)
    }

    fun isDoip(): Boolean{
        return isDoipJNI()
    }

    fun initBCCore(CIp: String, port: Int) {
        initBCCoreWithCIpJNI(CIp, port)
    }

    fun initFilter() {
        initFilterJNI()
    }

    fun initXML(xmlPath: String) {
        initXMLJNI(xmlPath)
    }

}
