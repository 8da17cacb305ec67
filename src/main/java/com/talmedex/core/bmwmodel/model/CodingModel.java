/*
 * Data holders for the coding flow: classes that extend BaseData carry request fields, and the
 * Serializable classes hold returned or working data. Most classes are nested trees of lists and
 * maps. For example, a BlocksWithConditionResponesModel holds a BlocksCafds, which lists
 * BlocksCafdInfo entries, each listing BlocksCondition entries. Every field starts as 0, an empty
 * string or an empty collection, so a new instance has no null fields until something assigns one.
 * The only logic is HiddenFunctionCodingNamesModel.getFuncDetailListForKey, which turns an integer
 * id into the string key its map uses.
 */
package com.talmedex.core.bmwmodel.model;

import com.lanrovia.interfaces.data.BaseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CodingModel {

    /**
     * Maps a string key to one CodingNameParamDetail, and each detail lists the ModuleInfo rows
     * behind that coding name.
     */
    public static class CodingNameModel implements Serializable {
        public HashMap<String, CodingNameParamDetail> func_param = new HashMap<>();
    }

    public static class ModuleInfo implements Serializable {

        public Integer id = 0; // ID
        public Integer func_detail_id = 0; // 功能项名称ID
        public Integer car_module_id = 0; // 模块ID
        public String car_module_logic_name = ""; // 模块逻辑名
        public String car_module_name = ""; // 模块名称
        public String filename = ""; // 文件名称
        public String content = ""; // 文件内容
        public String car_module_send_port = ""; // 模块报文发送地址
        public String car_module_recv_port = ""; // 模块报文接收地址
        public String car_module_custom_param = ""; // 模块自定义参数
        public String car_platform_name = ""; // 所属车系名称
        /**
         * Unlike the boxed Integer fields above, this primitive int can never hold null, so it
         * reads as 0 when unset.
         */
        public int flash_sort = 0; // 刷写优先级
    }

    // 编程名称 - 功能描述数据
    public static class CodingNameParamDetail implements Serializable {
        public Integer func_detail_id  = 0; // 功能项名称ID
        public String func_detail_logic_name = ""; // 功能项名称逻辑名
        public String func_detail_name = ""; // 功能项名称

        /**
         * Starts empty, but the field is public and can be reassigned, so a reader cannot assume
         * it is non-null.
         */
        public List<ModuleInfo> func_param_list = new ArrayList<>(); // 原始数据列表
    }

    public static class GetCodingNameDataParam extends BaseData {
        /**
         * A list, so one request can carry several function-detail ids at once.
         */
        public List<Integer> func_detail_id = new ArrayList<>();
    }

    public static class CodingNameInfo implements Serializable {
        public String logic_name = ""; // 隐藏功能项编程名逻辑名
        public String name = ""; // 隐藏功能项编程名
        public String remark = ""; // 相应说明信息,存储文件名
        public Integer id = 0; // 编程名称 ID
        public Integer func_id = 0; // 隐藏功能项 ID
    }

    public static class HiddenFunctionCodingNamesInfo implements Serializable {
        /**
         * Defaults to "code" rather than an empty string, so an unfilled instance still carries a
         * non-empty name.
         */
        public String func_name = "code"; // 隐藏功能项名称
        public Integer func_id = 0; // 隐藏功能项 ID
        public List<CodingNameInfo> func_detail_list = new ArrayList<>();
    }

    public static class HiddenFunctionCodingNamesModel implements Serializable {
        public HashMap<String, HiddenFunctionCodingNamesInfo> func_detail = new HashMap<>();

        /**
         * Returns null in two cases: when the map itself is null and when no entry exists for the
         * id. A found entry returns its list itself, which may be empty, and changes to it show in
         * this model. The id is turned into text first, so funcId 12 looks up key "12". A null
         * funcId becomes the key "null" through String.valueOf(Object). Callers must therefore
         * null-check the result.
         */
        public List<CodingNameInfo> getFuncDetailListForKey(Integer funcId) {
            if (func_detail == null) {
                return null;
            }
            // 映射的键为字符串形式的功能项ID
            HiddenFunctionCodingNamesInfo info = func_detail.get(String.valueOf(funcId));
            if (info == null) {
                return null;
            }
            return info.func_detail_list;
        }

    }

    public static class GetHiddenFunctionCodingNamesParam extends BaseData {
        public List<Integer> func_id = new ArrayList<>();
    }

    public static class ModuleCfg {
        /**
         * Each element is one string-to-string map, so a configuration is held as a list of
         * independent key/value records.
         */
        public List<HashMap<String, String>> infos = new ArrayList<>();
    }

    // 获取编程所需的原始数据信息
    public static class GetBlocksParam extends BaseData {
        public String name = ""; // 本地ECU与参考ECU关系的标识
    }

    // 根据需要修改的模块数据，和需要执行的函数（根据模块配置文件），组成一个list
    public static class NcdModule implements Serializable {
        public String module = ""; // ECU模块名称
        public String btld = ""; // 从模块配置文件中获取该模块对应的btld值
        public String ncdname = "";  // ECU模块旧数据
        public List<String> datas = new ArrayList<>(); // ECU模块新数据
        public List<String> functions = new ArrayList<>(); // 需要执行的函数
    }

    // 合成数据
    public static class ChangeNcdParam extends BaseData {
        /**
         * Holds one NcdModule per module, so a single request can cover several modules.
         */
        public List<NcdModule> modules = new ArrayList<>();
    }

    public static class ChangeNcdModel implements Serializable {
        public List<String> funcrets = new ArrayList<>(); // 每个module执行函数的返回结果数据
        public List<String> datas = new ArrayList<>(); // 根据模块配置文件判断ECU模块是否执行了函数，未执行返回原数据，执行则返回处理后的数据。
    }

    // ESys获取需要读取的模块候选
    public static class EsysGetBlocks implements Serializable {
        public String name = ""; // 本地ECU与参考ECU之间的映射字符串
    }

    // ESys获取需要传递给TSP的模块候选
    public static class EsysGetBlocksWithCondition implements Serializable {
        public String name = ""; // 本地ECU与参考ECU之间的映射字符串
        public String platform = ""; // 当前车型的字符串
    }

    // 根据块地址直接计算出签名用的种子
    public static class EsysSignSeed implements Serializable {
        public String btld = "";
        public String seed = "";
        /**
         * Defaults to "code", so a new seed request has a type even if the caller sets only btld
         * and seed.
         */
        public String type = "code";
    }

    public static class CafdCheckParamInfo implements Serializable {
        public String module = "";
        public String preName = "";
        public List<String> params = new ArrayList<>();
    }

    public static class CafdCheckParamRecord implements Serializable {
        public String module = "";
        public String cafdName = "";
        public String platform = "";
        /**
         * Parameter names map to values here, whereas CafdCheckParamInfo only lists parameter
         * names.
         */
        public HashMap<String, String> params = new HashMap<>();
    }

    // 模块的cfg
    public static class  ModuleCfgData implements Serializable {
        /**
         * Holds the delay as text, while the weight below is numeric.
         */
        public String writeDelay = "";
        public Integer writeWeight = 0;
    }

    public static class CafdWriteParamInfo implements Serializable {
        public String module = "";
        public String preName = "";
        public String platform = "";
        public List<String> params = new ArrayList<>();
    }

    public static class GetCafdNameForFunctionParam extends BaseData {
        public List<GetCafdNameInfo> infos = new ArrayList<>();
    }

    public static class GetCafdNameInfo implements Serializable {
        public String module = "";
        public String cafdName = "";
        /**
         * The same GetCafdNameInfo type serves both the request list and the returned list in
         * GetCafdNameRetModel.
         */
        public List<String> functions = new ArrayList<>();
    }

    public static class GetCafdNameRetModel implements Serializable {
        public List<GetCafdNameInfo> infos = new ArrayList<>();
    }

    public static class BlocksResponesModel implements Serializable {
        /**
         * Starts at 0, so a response whose error code is never set reads as 0.
         */
        public Integer errcode = 0;
        public List<String> result = new ArrayList<>();
    }

    public static class BlocksCondition implements Serializable {
        public String blockAddr = "";
        public String code = "";
        public String cafdName = "";
        public String conditionName = "";
        public String requestData = "";
        /**
         * Extra values for this condition, kept apart from the single requestData string.
         */
        public List<String> params = new ArrayList<>();
    }

    public static class BlocksCafdInfo implements Serializable {
        public String code = "";
        public String cafdName = "";
        public List<String> blocks = new ArrayList<>();
        /**
         * Each CAFD carries both its plain block list and the conditional blocks described by
         * BlocksCondition.
         */
        public List<BlocksCondition> conditions = new ArrayList<>();
    }

    public static class BlocksCafds implements Serializable {
        public List<BlocksCafdInfo> cafds = new ArrayList<>();
    }

    public static class BlocksWithConditionResponesModel implements Serializable {
        public Integer errcode = 0;
        /**
         * Starts as an empty BlocksCafds rather than null, so result.cafds can be read on a fresh
         * instance.
         */
        public BlocksCafds result = new BlocksCafds();
    }

    public static class ReadModuleConditionParam implements Serializable {
        public String code = "";
        public String conditionName = "";
        public String sendData = "";
    }
}
