/*
 * Stores and reads app settings in a shared MMKV instance: the login token, the current model
 * code, per-request long values, diagnosis and system package lists serialized as JSON, and a
 * per-brand VIN input history. The history is one comma-joined string per brand with the newest
 * entry last; putVinInputRecord writes it and getVinInputRecordList reads it back newest first.
 * The UUID comes from SPUtils rather than MMKV, and it is appended to the install-tips key.
 */
package app.storage

import app.activation.ActivationInfo
import app.api.RequestSigner
import app.log2.LogUtils
import app.bean.PadVersionListBean.SystemPackageBean
import cn.selranix.youshengpad2.module.network.JsonUtil
import cn.selranix.youshengpad2.module.update.DiagnosisPackageBean
import com.tencent.mmkv.MMKV
import com.talmedex.base.utils.SPUtils
import java.util.Vector

object PadMMKVManager {
    /**
     * Taken once when the object is first used, so every method shares this one store.
     */
    private var mmkv: MMKV = CarStore.getInstance().mmkv

    private fun getVinInputRecord(brandName: String): String? = mmkv.getString("VIN_INPUT_RECORD_$brandName", "")

    fun getRequestValue(requestId: String) = mmkv.getLong(requestId, 0L)

    fun getCurrentFunModelCode(): String? = mmkv.getString("CURRENT_FUN_MODEL_CODE", "")

    fun getUuid(): String {
        return SPUtils.getInstance().getString("YS_UUID", "00000000000000000")
    }

    /**
     * Returns a non-empty TOKEN if there is one; otherwise it parses the REGISTER_ACTIVATION JSON
     * and returns its token. A parse failure is logged and yields "", and the result is null when
     * neither key holds a value.
     */
    fun getToken(): String? {
        return mmkv.getString("TOKEN", null)?.takeUnless { it.isEmpty() }
            ?: mmkv.getString("REGISTER_ACTIVATION", null)?.let { json ->
                try {
                    JsonUtil.toObject(json, ActivationInfo::class.java).token
                } catch (e: Exception) {
                    LogUtils.warn("PadMMKVManager ", "getToken JsonUtil.toObject 失败")
                    ""
                }
            }
    }

    fun getDeviceId(): String = RequestSigner.deviceId().toString()

    /**
     * Example: a stored value of "A,B,C" splits to [A,B,C] and is returned as [C,B,A], so the most
     * recent entry comes first; empty pieces such as the one before a leading comma are dropped.
     */
    fun getVinInputRecordList(brandName: String): Vector<String> {
        LogUtils.info("PadMMKVManager", "getVinInputRecordList brandName: $brandName");
        val vinInputString = mmkv.getString("VIN_INPUT_RECORD_$brandName", "")
        if (vinInputString.isNullOrEmpty()) {
            return Vector()
        }
        val recordList = vinInputString.split(",").mapNotNull { if (it.isNotEmpty()) it else null }

        return Vector(recordList.reversed())
    }


    fun setDiagPackageList(packaegList: List<DiagnosisPackageBean>?) {
        LogUtils.info("PadMMKVManager", "DIAG_PACKAGE");
        mmkv.putString("DIAG_PACKAGE", JsonUtil.toString(packaegList))
    }

    fun setSystemPackageList(mutableList: MutableList<SystemPackageBean>?) {
        mmkv.putString("SYSTEM_PACKAGE", JsonUtil.toString(mutableList))
    }

    /**
     * Empty records are ignored. Any existing copy of the record is removed and the record is
     * appended at the end, so "A,B,C" plus B becomes "A,C,B".
     */
    fun putVinInputRecord(record: String, brandName: String) {
        LogUtils.info("PadMMKVManager", "putVinInputRecord brandName: $brandName");
        if (record.isEmpty()) {
            return
        }
        val vinInputRecord = getVinInputRecord(brandName)

        if (vinInputRecord.isNullOrEmpty()) {
            mmkv.putString("VIN_INPUT_RECORD_$brandName", record)
        } else {
            LogUtils.info("PadMMKVManager", vinInputRecord)
            var front = vinInputRecord
            if (front.split(",").contains(record)) {
                // 去掉已有的相同记录
                front = front.split(",").filter { it != record }.joinToString(",")
            }
            LogUtils.info("PadMMKVManager", front);
            if (front.split(",").contains(record)) {
                // 代码中间
                front = front.replace("," + record, "");
            }
            LogUtils.info("PadMMKVManager", front);
            if (front.split(",").contains(record)) {
                // 代码结尾
                front = front.replace(record, "");

            }
            LogUtils.info("PadMMKVManager", front);
            LogUtils.info("PadMMKVManager", "**************************************************");

            // 结尾有可能是, 号
            mmkv.putString("VIN_INPUT_RECORD_$brandName", "$front,$record")
        }
    }

    fun putRequestValue(requestId: String, value: Long) {
        mmkv.putLong(requestId, value)
    }

    fun setCurrentFunModelCode(modelCode: String) {
        mmkv.putString("CURRENT_FUN_MODEL_CODE", modelCode)
    }

    fun setInstallDiagPackageTips(value: Boolean) {
        // The UUID is part of the key, so the flag is stored separately for each UUID value.
        mmkv.putBoolean("INSTALL_DIAG_PACKAGE_TIPS" + getUuid(), value)
    }
}
