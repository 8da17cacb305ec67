/*
 * Data holders for hidden-function types, per-platform hidden functions, vehicle modules,
 * platforms and brands, orders, debug-log uploads and data-parsing calls. Classes that extend
 * BaseData carry request fields, and the Serializable classes hold list results. Lists start empty
 * and most scalars start as 0, false or an empty string. The exception is
 * ParseDataByServerResponse.result, which starts null. The only logic is
 * GetHiddenFunctionTypeModel.getIds, which joins the listed type ids into one comma-separated
 * string for use where a text list of ids is needed.
 */
package com.talmedex.core.bmwmodel.model;

import android.text.TextUtils;

import com.lanrovia.interfaces.IEntity;
import com.lanrovia.interfaces.data.BaseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommonModel {

    // 隐藏功能类型信息
    public static class HiddenFunctionTypeInfo implements Serializable {
        public Integer id = 0; // 功能类型 ID
        public String logic_name = "";
        public String name = ""; // 功能类型名称
        public String remark = ""; // 功能类型说明信息
    }

    public static class GetHiddenFunctionTypeModel implements Serializable {
        public List<HiddenFunctionTypeInfo> func_type_list = new ArrayList<>();

        /**
         * Joins every id in func_type_list, in list order, into one comma-separated string. For
         * example, ids 3, 7 and 9 give "3,7,9". A null or empty list returns null, never an empty
         * string, so callers must handle null. An entry whose id is null adds the text "null",
         * through String.valueOf(Object).
         */
        public String getIds() {
            if (func_type_list == null) {
                return null;
            }
            // A size is never negative, so this test is true only for an empty list.
            if (func_type_list.size() <= 0) {
                return null;
            }

            String ids = "";
            for (HiddenFunctionTypeInfo info : func_type_list) {
                // Adds a comma only once something has been appended, which prevents a leading
                // comma. Each appended id is non-empty text, so every later id gets exactly one
                // separator.
                if (!TextUtils.isEmpty(ids)) {
                    ids+= ",";
                }
                ids+= String.valueOf(info.id);
            }
            return ids;
        }
    }

    // 隐藏功能类型参数对象
    public static class GetHiddenFunctionTypeParam extends BaseData {

    }

    // 车型通用隐藏功能信息
    public static class CommonHiddenFunctionInfo implements Serializable {
        // 隐藏功能ID
        public Integer id = 0;
        // 车型ID
        public Integer car_platform_id = 0;
        // 功能类型 ID
        public Integer func_type_id = 0;
        // 是否已付款
        public Boolean is_paid = false;
        // 功能类型名称
        public String name = "";
        // 功能类型icon
        public String icon = "";
        // 功能视频地址
        public String video_url = "";
        // 功能说明（数组）
        public List<String> desc = new ArrayList<>();
        // 其他说明
        public String others = "";
        // 车型通用功能描述说明
        public String summary = "";
        // 显示顺序
        public Integer sort_no = 0;
        // 所需金币
        public Integer cost = 0;
        // 相关说明信息
        public String remark = "";
    }

    public static class getCommonHiddenFunctionParam extends BaseData {
        /**
         * Both filters are lists, so one request can name several function types and several car
         * platforms.
         */
        public List<Integer> func_type_id = new ArrayList<>();
        public List<Integer> car_platform_id = new ArrayList<>();
        public String car_vin = ""; // 用户VIN
    }

    public static class CommonHiddenFunctionModel implements Serializable {
        public List<CommonHiddenFunctionInfo> func_list = new ArrayList<>();
    }

    public static class VehicleModduleInfo implements Serializable {

        public Integer id = 0; // 模块ID
        public String logic_name = "";
        public String name = ""; // 模块名称
        public String remark = "";
        public String send_port = "";
        public String recv_port = "";
        public String custom_param = "";
        /**
         * A primitive int, so this field reads as 0 when no brand is set.
         */
        public int car_brand_id = 0; // 品牌ID

    }

    public static class GetVehicleModuleParam extends BaseData {

    }

    public static class VehicleModuleModel implements Serializable {
        public List<VehicleModduleInfo> module_list = new ArrayList<>();
    }

    public static class VehiclePlatformInfo implements Serializable, IEntity {
        public Integer id = 0;
        public String name = ""; // 车型名称
        public String display_name = ""; // 车型名称
        public String remark = ""; // 车型备注说明
        public String icon = ""; // 车型图标
        public String desc = ""; // 车型描述说明
        /**
         * Holds the car model as plain text, separate from the name and display_name fields.
         */
        public String car_model = "";

        // 车型图标地址
        public String series_icon_url = "";
        // 车型项目标签
        public int project_tag = 0;
        // 车型项目标签名称
        public String project_tag_name = "";
        // 车型代码
        public String chassis_code = "";
        // 车型代码是否显示
        public boolean chassis_code_flag = false;
    }

    public static class VehiclePlatformModel implements Serializable {
        public List<VehiclePlatformInfo> car_platform_list = new ArrayList<>();
    }

    public static class GetVehiclePlatformParam extends BaseData {
        public Integer car_brand_id = 0;
        public List<Integer> func_type_id = new ArrayList<>();

        /**
         * Starts at 2, unlike the project_tag on VehiclePlatformInfo, which starts at 0, so an
         * unset filter still sends a non-zero tag.
         */
        public int project_tag = 2;
        public String search_keyword = ""; // 查询关键字
    }

    public static class CreateOrderInfo implements Serializable {
        public Integer func_id = 0; // 隐藏功能项id
        public Integer func_detail_id = 0; // 编程名称id
    }

    public static class CreateOrderParam extends BaseData {
        public String car_vin = ""; // 车型VIN
        /**
         * Each entry pairs a hidden-function id with the coding-name id chosen for it, so one
         * order can cover several functions.
         */
        public List<CreateOrderInfo> module_list = new ArrayList<>(); // 模块数据
    }

    public static class CreateOrderModel implements Serializable {
        public String order_id = "";
        public Integer total_cost = 0;
    }

    public static class CreateOrderResult implements Serializable {
        public String order_id = "";
        public Integer total_cost = 0;
        /**
         * Same fields as CreateOrderModel plus a success flag that starts false, so a result is
         * treated as failed unless something sets it.
         */
        public Boolean bsuc = false;
    }

    // 请求品牌参数
    public static class RequestBrandParam extends BaseData {

    }

    public static class VehicleBrandInfo implements Serializable {
        public Integer id = 0;
        public String qixiu_car_brand_id = "";
        public String name = "";
        public String remark = "";
    }

    public static class VehicleBrandModel extends BaseData {
        public List<VehicleBrandInfo> car_brand_list = new ArrayList<>();
    }

    public static class UploadDebugInfoParam extends BaseData {
        /**
         * A list, so several error entries can be sent in one upload.
         */
        public List<UploadDebugInfo> log = new ArrayList<>();
    }

    public static class UploadDebugInfo implements Serializable {
        public Integer error_type = 0; // 错误类型
        public String error_message = "";
    }

    /**
     * Has no fields; it only gives a call with no useful return data a type of its own.
     */
    public static class UploadDebugInfoRet implements Serializable {

    }

    public static class ParseDataByServerParam extends BaseData {
        public String sub_function = "";
        public String param = "";
    }

    public static class ParseDataByServerResult implements Serializable {
        public String result = "";
    }

    /**
     * Generic over the payload type T, so one wrapper shape holds the message, the code and a
     * typed result. The result starts null, unlike the other classes here, so readers must
     * null-check it.
     */
    public static class ParseDataByServerResponse<T> implements Serializable {
        public String errMsg = "";
        public Integer errCode = 0;
        public T result = null;
    }
}
