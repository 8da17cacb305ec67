/*
 * Defines the field-name strings used as keys in data-report payloads, grouped into basic fields
 * and scene fields. Every constant's value is exactly its own identifier, casing included, so the
 * Java name and the reported key are the same text. Changing a value renames the field that is
 * reported.
 */
package cn.selranix.youshengpad2.common.config;

/**
 * 数据上报
 *
 * key字段
 */

public class DataReportKey {
    // 基础部分
    public static final String APPName           = "APPName";
    public static final String FunctionName      = "FunctionName";
    public static final String FunctionID        = "FunctionID";    //ID
    public static final String MaintenanceName   = "MaintenanceName";    //功能名
    /**
     * Pairs with MaintenanceName the way FunctionID pairs with FunctionName: one key for the
     * identifier, one for the name.
     */
    public static final String MaintenanceID   = "MaintenanceID";
    public static final String TestPlanScene     = "TestPlanScene";
    public static final String BottomButton     = "BottomButton";

    public static final String PageID            = "PageID";
    public static final String PageTitle         = "PageTitle";
    public static final String Title             = "Title";    //标题
    public static final String ECUID             = "ECUID";    //ID
    public static final String ECUName           = "ECUName";    //功能名
    public static final String CarConfirmType    = "CarConfirmType";  //车型确认方式
    public static final String ConnectingTime    = "ConnectingTime";    //连接时间
    /**
     * Casing differs across keys: BrandId and CarModelId end in Id, while FunctionID and ECUID end
     * in ID. The strings are matched exactly as written.
     */
    public static final String BrandId           = "BrandId";    //品牌ID
    public static final String BrandName         = "BrandName";  //品牌名称
    public static final String CarModelId        = "CarModelId";    //车系Id
    public static final String CarModelName      = "CarModelName";  //车系名称
    public static final String Style             = "Style";    //车款
    public static final String ChassisCode       = "ChassisCode";    //底盘号
    public static final String CarVin                = "CarVin";

    public static final String FailReason        = "FailReason";    //失败原因
    public static final String FailID            = "FailID";
    public static final String Platform          = "Platform";  //平台
    public static final String VciFail           = "VciFail";

    public static final String PadId             = "PadId";

    public static final String Frame                = "Frame";
    public static final String Result                ="Result";      //结果



    // 场景
    public static final String VciScene          = "VciScene";  //VCI连接场景
    public static final String HomeClick         = "HomeClick";
    public static final String Source            = "Source";
    /**
     * ClearScenario uses the word Scenario, while VciScene and CloseScene use Scene; the key text
     * follows each name exactly.
     */
    public static final String ClearScenario     = "ClearScenario";  //消除故障场景
    public static final String CloseScene        = "CloseScene";  //关闭场景
}
