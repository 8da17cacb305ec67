/*
 * Turns an error code string into a user-facing message by looking up "title<code>" and
 * "contents<code>" entries in a table of strings. The single shared instance loads that table from
 * the app's error_result.txt asset when it is built. If the table is still missing,
 * getErrorMessage retries the load and then parses the embedded fallbackJson. The private lookup
 * helpers scan the loaded entries for the prefixed key. getErrorMessage combines whatever title
 * and content they return, or builds a generic retry message naming the code when both are empty.
 */
package cn.selranix.youshengpad2.common.ui.operationResult

import com.blankj.utilcode.util.Utils
import com.talmedex.base.util.JsonUtil
import com.talmedex.base.utils.StringUtils
import app.log2.LogUtils
import java.io.IOException

/**
 * The constructor is private, so callers reach the one object through the companion's instance.
 * InstanceHolder builds that object, and its init block performs the first asset load.
 */
class OperationErrorResultManager private constructor() {

    /**
     * Holds the parsed table; null means neither the asset nor the fallback has produced one yet.
     * It must stay declared above the init block: initializers and init blocks run top to bottom,
     * so a `= null` placed after init would wipe out the value init just loaded.
     */
    private var errorResult: OperationResult? = null

    //代码调用时消息码
    fun getErrorMessage(code: String): String {
        // A null table means the load in init produced nothing, so the asset is read again on each
        // call until some table exists.
        if (errorResult == null) {
            loadErrorResult()
            if(errorResult == null){
                // Reached only when the asset still gives no table; the parsed fallback then
                // serves every later call, so the asset is not read again. If this parse also
                // yields null, both lookups return "" and the generic message is used.
                errorResult= JsonUtil.toObject(fallbackJson, OperationResult::class.java)
            }
        }
        // Each branch test rescans the table, so one call can do up to six linear scans. With the
        // fallback table, code "20002" has an empty title and non-empty contents, so only the
        // contents are returned. Code "146" has both, giving "电压过高", a newline and its contents. A
        // code with neither entry, such as "99999", gets the generic text ending in "错误类型：99999".
        return if (getTitle(code) == "" && getContent(code) != "") {
            getContent(code)
        } else if (getContent(code) == "" && getTitle(code) != "") {
            getTitle(code)
        } else if (getTitle(code) != "" && getContent(code) != "") {
            // When both parts are present, they are joined by one newline with the title first.
            getTitle(code) + "\n" + getContent(code)
        } else {
            "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n" +
                    "错误类型：" + code
        }
    }

    // 返回指定key的内容
    private fun getContent(key: String?): String {
        // Builds the key as "contents" plus the code and returns the first matching value. A null
        // key becomes the text "null" through the string template. Keys starting with "subTitle"
        // are never read by this class.
        errorResult?.values?.forEach { (k: String, v: String) ->
            if (k == "contents${key}") {
                return v
            }
        }
        // Also returned when the table is null, which getErrorMessage treats the same as a missing
        // entry.
        return ""
    }

    // 返回指定key的标题
    private fun getTitle(key: String?): String {
        // Same scan as getContent but with the "title" prefix. An entry whose value is empty
        // counts the same as no entry, which is why codes such as "20010" show only their
        // contents.
        errorResult?.values?.forEach { (k: String, v: String) ->
            if (k == "title${key}") {
                return v
            }
        }
        return ""
    }

    /**
     * Reads and parses the asset into errorResult. Called from init and again from getErrorMessage
     * while the table is null.
     */
    private fun loadErrorResult() {
        try {
            // Goes through Utils.getApp(), so the application reference must be available when the
            // shared instance is first created.
            val inputStream = Utils.getApp().assets.open("error_result.txt")
            // Decodes using the "UTF-16LE" charset name, so the asset must be stored in that
            // encoding for the parse below to see valid JSON text.
            val string = StringUtils.getString(inputStream, "UTF-16LE")
            inputStream.close()
            // Replaces any previous table. getTitle and getContent scan the values entries of the
            // resulting OperationResult.
            errorResult = JsonUtil.toObject(string, OperationResult::class.java)
            LogUtils.info(TAG, string)
        } catch (e: IOException) {
            // Only IOException is caught here. Resetting errorResult to null lets getErrorMessage
            // retry and then fall back to fallbackJson.
            LogUtils.warn(TAG, "error_result 解析错误！")
            errorResult = null
        }
    }


    /**
     * 静态内部类单例模式
     */
    private object InstanceHolder {

        /**
         * A Kotlin object is initialized on first access. The manager, and with it the first asset
         * read, is created when the companion's instance property first reads it.
         */
        val manager = OperationErrorResultManager()

    }

    /**
     * Embedded copy of the table, parsed only when the asset gives no result. Its keys follow the
     * same "title<code>" and "contents<code>" pattern, plus "subTitle<code>" keys that nothing
     * here reads. trimIndent strips the shared leading indentation. Empty titles make those codes
     * show only their contents.
     */
    private val fallbackJson = """
        {
            "result": {
                "title146": "电压过高",
                "title19": "错误报文长度或格式无效",
                "title18": "子功能不受支持",
                "contents40007": "匹配被该控制单元中止。可能原因是：\n由于污物（如积碳），油门未达到\n机械怠速停止位。\n节气门控制单元有故障。",
                "title131": "引擎运转",
                "contents40008": "在后台测量时已确定，传感器在水平面上出现了一个不正常的制动压力。\n请检查是否已经松开制动踏板。\n检测结束。",
                "title135": "温度过低",
                "title53": "无效钥匙",
                "contents20002": "当前车辆可能未通电或未进入诊断模式",
                "title20005": "OBD设备通讯错误",
                "contents55": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：37",
                "title51": "拒绝安全访问",
                "contents146": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：92",
                "contents132": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：84 ",
                "contents49": "当前请求服务不在服务器定义范围之内，请检查当前选择的功能与车\n型是否匹配。如有疑问，请截图提交至客服跟进。\n错误类型：31 ",
                "contents1": "非常抱歉由于错误导致刷写失败，建议您第一时间联系客服咨询相关\n情况如已经了解可自行处理。",
                "contents141": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：8D",
                "subTitle21003": "1、如何通电：不踩刹车，按下“启动键”，主机和仪表已启动既表示已通电；\n\n2、打开发动机盖。",
                "subTitle21005": "如何通电：不踩刹车，按下“启动键”，直到仪表所有指示灯亮起，既表示已通电；",
                "contents16": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：10",
                "title34": "条件不符合",
                "contents134": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：86",
                "title21003": "不支持该功能",
                "title133": "引擎运转时间过低",
                "title20008": "数据异常",
                "title140": "传动范围非空档",
                "title144": "变速杆处于非停车挡",
                "contents21001": "   当前车辆配置可能不支持该功能,部分功能需要特定硬件支持才可以正常使用，不同车型或者同一个车型高低配置可能对部分功能支持有所差异。具体车型以及相关功能支持情况可查阅官方配置进一步了解。如不清楚车辆是否支持该功能，请联系客服",
                "contents54": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：36",
                "title36": "请求顺序错误",
                "contents114": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：72",
                "title20006": "OBD设备通讯错误",
                "title126": "激活会话不支持子功能",
                "title17": "服务不受支持",
                "title20012": "",
                "contents40002": "至少有一处执行器未确认。",
                "title20001": "数据丢失",
                "title113": "传送数据挂起",
                "title33": "重复请求繁忙",
                "title20003": "读取车架号失败",
                "contents34": "刷写错误，请检查确认当前条件是否满足（硬件是否已安装）。如确认\n条件满足后，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：22",
                "title129": "转速过高",
                "title40004": "未给出限位识别的起动条件",
                "contents115": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：73",
                "title49": "请求超出范围",
                "title20": "响应报文过长",
                "title127": "激活对话不支持服务",
                "contents40004": "不能准确识别到为0的发动机转速（分散值）或VVT继电器未吸合\n补救措施：\n短暂启动发动机，停机并等待10秒钟，然后重新测试模块。",
                "subTitle21004": "如何通电：不踩刹车，按下“启动键”，直到仪表所有指示灯亮起，既表示已通电；\n（注意：老款奔驰车，不踩刹车，按两下“启动键”）",
                "title130": "转速过低",
                "contents53": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：35",
                "contents140": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：8C",
                "contents20008": "请重试或联系客服",
                "contents37": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：25",
                "contents135": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：87",
                "contents38": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：26",
                "title20004": "OBD连接车辆失败",
                "contents36": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：24",
                "title40006": "控制单元有故障码",
                "contents113": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：71",
                "title114": "一般性编程错误",
                "title40007": "匹配中止",
                "title1": "刷写错误",
                "title20010": "",
                "title134": "温度过高",
                "title4": "找不到对象",
                "contents17": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：11",
                "title132": "引擎未运转",
                "contents20003": "1、确保车上OBD接口处只接有“星河诊断宝”OBD设备；\n2、观察“星河诊断宝”OBD设备的插针是否有歪斜现象，如果有请轻拨回正，并确保设备插到底；\n3、大众、奥迪、保时捷车型读取不到车架号可打开引擎盖再连接设备；\n4、确保车辆通电。",
                "contents33": "当前服务器请求繁忙，暂时无法响应该请求功能，请重试。如重试后\n仍操作失败，请截图提交至客服跟进。\n错误类型：21",
                "contents133": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：85",
                "contents137": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：89",
                "contents20011": "当前车辆可能未通电或未进入诊断模式",
                "contents143": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：8F",
                "contents51": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：33",
                "contents127": "刷写错误，请保持网络连接通畅后再重试。如重试后仍操作失败，请\n截图提交至客服跟进。\n错误类型：7F",
                "title145": "扭矩转化器离合器锁止",
                "title55": "请求延时未过期",
                "contents21004": "   当前车辆配置可能不支持该功能,部分功能需要特定硬件支持才可以正常使用，不同车型或者同一个车型高低配置可能对部分功能支持有所差异。具体车型以及相关功能支持情况可查阅官方配置进一步了解。如不清楚车辆是否支持该功能，请联系客服",
                "contents120": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：78",
                "contents18": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：12",
                "title120": "对正确接收响应的请求挂起",
                "contents20009": "请检查当前手机网络状态并重试",
                "title38": "失效而无法执行请求的动作",
                "contents20": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：14",
                "subTitle21001": "1、如何通电：不踩刹车，按下“启动键”，主机和仪表已启动既表示已通电。\n\n2、G平台车型需要快速按三下“启动键”进入诊断模式，刷写的过程中不要开关主驾驶车门。",
                "title20007": "OBD设备升级错误",
                "title54": "超出尝试次数",
                "contents130": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：82",
                "title40008": "匹配中止",
                "title136": "车载速度过高",
                "contents40005": "未满足示教电动节气门调节器的前提条件。\n匹配节气门前必须满足下列条件：\n发动机关闭\n6℃和100℃之间的冷却液温度\n6℃和140℃之间的进气温度\n必要时重复服务功能",
                "title40005": "未满足条件",
                "contents40003": "至少有一处执行器未松开。",
                "title139": "油门/踏板位置过低",
                "title40003": "EMF作动器未松开",
                "title21004": "不支持该功能",
                "title40002": "EMF作动器未确认",
                "contents21003": "  当前车辆配置可能不支持该功能,部分功能需要特定硬件支持才可以正常使用，不同车型或者同一个车型高低配置可能对部分功能支持有所差异。具体车型以及相关功能支持情况可查阅官方配置进一步了解。如不清楚车辆是否支持该功能，请联系客服",
                "contents40001": "至少有一侧上的EMF作动器未正确到达安装位置。\n请先按照检测计划处理所有记录的驻车制动器故障。\n然后重新执行服务功能。",
                "title40001": "EMF作动器异常",
                "title20009": "网络错误",
                "contents20007": "“星河诊断宝”OBD设备固件升级错误，可通过以下步骤进行尝试解决\n1、点击已连接“星河诊断宝”OBD设备；\n2、确定断开连接；\n3、重新连接设备；\n4、尝试再次升级。",
                "contents20001": "检测到有相关数据丢失，请您恢复数据后再进行刷写操作\n可以通过以下方式进行恢复\n1、点击数据恢复，选择刷写失败的功能进行恢复\n2、如不能解决，请联系客服",
                "contents20005": "手机APP与“星河诊断宝”OBD设备出现通讯错误，可通过以下步骤进行尝试解决\n1、点击已连接“星河诊断宝”OBD设备；\n2、确定断开连接；\n3、重新连接设备。",
                "contents20004": "OBD连接车辆失败，一般是由于“星河诊断宝”OBD设备与车辆OBD口接触不良导致，可通过以下步骤进行尝试解决\n1、拔下“星河诊断宝”OBD设备；\n2、观察“星河诊断宝”OBD设备的插针是否有歪斜现象，如果有请轻拨回正，并确保设备插到底；\n3、重新连接设备。",
                "title143": "制动开关未关闭（未按压或使用刹车踏板）",
                "contents129": "1、刷写错误，检测显示当前车辆转速过高。请关闭发动机，再重新刷写。\n2、大众、奥迪、保时捷车型请打开引擎盖后在进行刷写功能；\n错误类型：81\"",
                "contents139": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：8B",
                "contents20012": "当前车辆可能未通电或未进入诊断模式",
                "contents112": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：70",
                "title37": "子网无消息响应",
                "contents20010": "当前车辆可能未通电或未进入诊断模式",
                "title21001": "不支持该功能",
                "title20002": "",
                "title137": "车载速度过低",
                "contents20006": "手机APP与“星河诊断宝”OBD设备出现通讯错误，可以尝试再次使用功能。\n如果问题还是得不到解决可以尝试重新拔插OBD设备以及重启APP",
                "title241": "网关解锁未开启",
                "title147": "电压过低",
                "contents147": "刷写失败，请先解锁网关再重试（解锁网关功能在“快捷工具”功能列表内）。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：F1",
                "title20011": "",
                "contents4": "回复数据中找不到目标对象。",
                "contents144": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：90",
                "contents21005": "   当前车辆配置可能不支持该功能,部分功能需要特定硬件支持才可以正常使用，不同车型或者同一个车型高低配置可能对部分功能支持有所差异。具体车型以及相关功能支持情况可查阅官方配置进一步了解。如不清楚车辆是否支持该功能，请联系客服",
                "title112": "不接受上传下载",
                "title141": "传动范围处于非挂挡",
                "title21005": "不支持该功能",
                "contents145": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：91",
                "title138": "油门/踏板位置过高",
                "contents136": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：88",
                "contents40006": "控制单元有故障码未能清除",
                "contents131": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：83",
                "title16": "一般拒绝响应",
                "contents126": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：7E",
                "title115": "块序列计数器错误",
                "contents19": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：13",
                "contents138": "刷写错误，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：8A",
                "title60004": "响应超时",
                "contents60004": "ECU响应超时，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：60004",
                "title60022": "API响应错误",
                "contents60022": "API响应错误，请调整网络状态后重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：60022",
                "title60023": "响应超时",
                "contents60023": "ECU响应超时，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：60023",
                "title60024": "响应超时",
                "contents60024": "ECU响应超时，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：60024",
                "title60025": "响应超时",
                "contents60025": "ECU响应超时，请重试。如重试后仍操作失败，请截图提交至客服跟进。\n错误类型：60025",
                "title80004": "输入错误",
                "contents80004": "请检查功能输入格式。\n错误类型：80004",
                "title90001": "脚本冲突",
                "contents90001": "当前脚本未正常运行，请退出APP后重新执行功能。\n错误类型：90001",
                "title90002": "ECU通信失败",
                "contents90002": "与车辆ECU通信超时，请重试。\n错误类型：90002"
            }
        }
    """.trimIndent()

    /**
     * Runs after every property above has been initialized, including errorResult, so the loaded
     * table is not overwritten. A failed load here is retried lazily by getErrorMessage.
     */
    init {
        loadErrorResult()
    }


    companion object {

        /**
         * Being a companion constant, it is usable from loadErrorResult while the instance is
         * still being constructed.
         */
        private const val TAG = "OperationErrorResultManager"

        /**
         * The only way to obtain the manager, since the constructor is private. Every read returns
         * the same object held by InstanceHolder.
         */
        val instance = InstanceHolder.manager

    }

}
