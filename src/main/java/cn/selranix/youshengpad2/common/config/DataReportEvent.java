package cn.selranix.youshengpad2.common.config;

/**
 * 数据上报
 * eventID
 */


public class DataReportEvent {

    /**
     * Sits outside the five-digit scheme. Every id below is larger and grouped by its first three
     * digits: 101 basics, 102 diagnosis, 103 ECU, 104 maintenance, 105 test plan, 106 brush-hide,
     * 107 other. Ids must stay unique across groups.
     */
    public static final int MotorSure_EVENTID_Basics_Start                         = 1000;


    // 首次激活
    public static final int MotorSure_EVENTID_Basics_First_Activate_Success       = 10101;   //App 首次激活成功
    public static final int MotorSure_EVENTID_Basics_First_Seconds                = 10102;   //App 首次激活后用时

    // VCI
    public static final int MotorSure_EVENTID_Basics_VCI_Star                     = 10103;   // App VCI连接开始
    public static final int MotorSure_EVENTID_Basics_VCI_Success                  = 10104;   // App VCI连接成功
    public static final int MotorSure_EVENTID_Basics_VCI_Fail                     = 10105;   // App VCI连接失败

    /**
     * Car-type and home events share the 101 range with VCI rather than having a group of their
     * own.
     */
    public static final int MotorSure_EVENTID_Basics_Car_Type                     = 10106;   // App 车型
    public static final int MotorSure_EVENTID_Basics_Car_Type_Auto                = 10107;   // App 自动识别车型
    public static final int MotorSure_EVENTID_Basics_Car_VIN_Analysis_Success     = 10108;   // App VIN码解析成功
    public static final int MotorSure_EVENTID_Basics_Car_VIN_Analysis_Fail        = 10109;   // App VIN码解析失败
    public static final int MotorSure_EVENTID_Basics_Car_Type_Confirm             = 10110;   // App 确认车型
    public static final int MotorSure_EVENTID_Basics_Home_Click                   = 10111;   // App 首页 点击
    public static final int MotorSure_EVENTID_Basics_Bottom_Button                = 10112;   // App 底部按钮点击


    // 诊断
    public static final int MotorSure_EVENTID_Diagnosis_Start                     = 10201;      // App 开始诊断
    public static final int MotorSure_EVENTID_Diagnosis_Suspend                   = 10202;      // App 中止诊断
    public static final int MotorSure_EVENTID_Diagnosis_Success                   = 10203;   // App 诊断成功
    public static final int MotorSure_EVENTID_Diagnosis_Fault_List                = 10204;      // App 故障列表
    public static final int MotorSure_EVENTID_Diagnosis_Fault_List_Eliminate      = 10205;      // App 故障列表 消除故障码

    // 车控
    public static final int MotorSure_EVENTID_ECU_Source                          = 10301;      // App 车控来源
    /**
     * 10302 is not assigned, so ECU ids jump from 10301 to 10303. New ECU events must stay inside
     * 103xx.
     */
    public static final int MotorSure_EVENTID_ECU_Distinguish_Fail                = 10303;   // App 车控 识别失败
    public static final int MotorSure_EVENTID_ECU_List_Menu_Click                 = 10304;   // App 车控列表 点击菜单项
    public static final int MotorSure_EVENTID_ECU_Device_Info_Success             = 10305;   // App 车控 设备信息获取成功
    public static final int MotorSure_EVENTID_ECU_Device_Info_Fail                = 10306;   // App 车控 设备信息获取失败
    public static final int MotorSure_EVENTID_ECU_Diagnosis_Read_Success          = 10307;   // App 车控 诊断功能 读取成功
    public static final int MotorSure_EVENTID_ECU_Diagnosis_Eliminate_Success     = 10308;   // App 车控 诊断功能 消除故障码成功
    public static final int MotorSure_EVENTID_ECU_Diagnosis_Eliminate_Fail        = 10309;   // App 车控 诊断功能 消除故障码失败


    // 保养功能
    public static final int MotorSure_EVENTID_Maintenance_Function_Success        = 10401;   // App 保养功能 成功
    public static final int MotorSure_EVENTID_Maintenance_Function_Fail           = 10402;   // App 保养功能 失败

    // 刷隐藏
    public static final int MotorSure_EVENTID_BrushHide_Function_Current_Success          = 10601;   // App 刷隐藏 读取当前功能 成功
    /**
     * Brush-hide is numbered 106xx although it appears before the 105xx test-plan block. File
     * order does not follow the numbers.
     */
    public static final int MotorSure_EVENTID_BrushHide_Function_Current_Fail             = 10602;   // App 刷隐藏 读取当前功能 失败
    public static final int MotorSure_EVENTID_BrushHide_Function_Success                  = 10603;   // App 刷隐藏 功能 成功
    /**
     * The double underscore here and in DataRecovery__Fail is part of the identifier, so
     * references must spell it exactly.
     */
    public static final int MotorSure_EVENTID_BrushHide_Function__Fail                    = 10604;   // App 刷隐藏 功能 失败
    public static final int MotorSure_EVENTID_BrushHide_DataRecovery_Success              = 10605;   // App 刷隐藏 数据恢复 成功
    public static final int MotorSure_EVENTID_BrushHide_DataRecovery__Fail                = 10606;   // App 刷隐藏 数据恢复 失败


    // 测试方案
    public static final int MotorSure_EVENTID_TestPlan_Start_Amount                = 10501;   // App 测试方案 开始次数
    public static final int MotorSure_EVENTID_TestPlan_Close                       = 10502;   // App 测试方案 关闭

    // 其他
    public static final int MotorSure_EVENTID_Other__APP_Crash                     = 10701;   // App APP_Crash
    public static final int MotorSure_EVENTID_Other__LUA_Crash                     = 10702;   // App LUA运行失败
    public static final int MotorSure_EVENTID_Other_Close                          = 10703;
}
