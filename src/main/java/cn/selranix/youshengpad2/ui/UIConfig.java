/*
 * Holds the constant codes, flags, colours, icon names and localized labels that the diagnostic
 * screens read without creating an instance. The nested classes stand in for enums: each groups
 * long constants counted up from 0. Most texts are fetched once from LanguageLoader when the class
 * is initialized, in the order they appear. The first read of any non-constant field triggers that
 * initialization, so LanguageLoader.INSTANCE must already be able to answer lookups at that
 * moment.
 */
package cn.selranix.youshengpad2.ui;

import android.graphics.Color;

import cn.selranix.youshengpad2.config.language.LanguageLoader;

/**
 * If any lookup below throws during static initialization, class loading fails with
 * ExceptionInInitializerError, and every later use of UIConfig fails with NoClassDefFoundError.
 */
public class UIConfig  {

    /**
     * These two ints, and BRUSHENTRANCE_CONFIG_STIRNG, are compile-time constants, so Java inlines
     * them at the use site and reading them does not initialize UIConfig or run the language
     * lookups.
     */
    public static final int YSProductDiag2rd=1000;//跟专2代同款协议
    public static final int YSProductDiag3rd=1001;//跟专3代同款协议

    /**
     * Plain classes of long constants used in place of Java enums, so values are compared with ==
     * and can be stored or passed as raw numbers.
     */
    public static class enum_VehicleList{
        public static final long BTN_VEHICLE_CLEAR=0;
        public static final long BTN_VEHICLE_OK=1;
    }

    /**
     * Unlike the other nested types this one is not static, so creating it needs an enclosing
     * UIConfig instance; its fields are package-private and have no initializers.
     */
    class tagInput
    {
         char chFlag;
         String strTip;
         String strDefault;
         String strExplain;
    };

    /**
     * Static nested record of three package-private strings; no constructor is declared, so every
     * field starts as null until set by code in this package.
     */
    public static class st_DtcItem
    {
         String  strCode;
         String  strStatus;
         String  strDescription;
    };

    public static class  TroubleCode
    {
        String strEcuName;
        String strCodeDesp;
        String strFaultCode;
        String strState;
        /**
         * The three flags are set to false explicitly, which matches Java's default for boolean
         * fields, while the four strings start as null.
         */
        boolean bFreeze = false;
        boolean bGuide = false;
        boolean bHelp = false;
    };

    public static class enum_DTCListBtnResult
    {
        public static final long BTN_ERASE_CODE=0;
        public static final long BTN_OPERATE_FROZEN=1;
        public static final long BTN_OPERATE_GUIDE=2;
        public static final long BTN_OPERATE_HELP=3;
        public static final long BTN_OPERATE_REPAIR=4;
    };

    /**
     * Eight mutually exclusive states numbered 0 to 7; they are sequential values, not bits, so
     * they cannot be combined.
     */
    public static class enum_AutoScanStatus
    {
        public static final long ScanStatus_Normal=0;
        public static final long ScanStatus_Fault=1;
        public static final long ScanStatus_Scanning=2;
        public static final long ScanStatus_ReadingDtc=3;
        public static final long ScanStatus_Pause=4;
        public static final long ScanStatus_NotIdent=5;
        public static final long ScanStatus_Unusual=6;
        public static final long ScanStatus_Unknown=7;
    };

    public static class enum_AutoScanBtnResult
    {
        public static final long AutoScan_Start=0;
        public static final long AutoScan_Pause=1;
        public static final long AutoScan_Continue=2;
        public static final long AutoScan_ReScan=3;
        public static final long AutoScan_DtcList=4;
        public static final long AutoScan_EraseCode=5;
        public static final long AutoScan_TestPlan=6;
    };

    public static class enum_ActExecutStatus
    {
        public static final long ST_ACT_NOT_PERFORMED = 0;
        public static final long ST_ACT_PERFORMING=1;
        public static final long ST_ACT_SUCCESS = 2;
        public static final long ST_ACT_FAILED = 3;
        public static final long ST_ACT_DEFAULT =4;
    };

    public static class enum_ActiveTestTextStyle
    {
        public static final long ActiveTestTextStyle_Normal=0;
        public static final long ActiveTestTextStyle_Bold=1;
    };

    /**
     * Single bit 12, 0x1000 = 4096.
     */
    public static long BT_USER	=	0x00001000;

    /**
     * Each DTC flag is one bit from bit 31 down to bit 24, so flags combine with |; for example,
     * DTC_CODE_NUM | DTC_CODE_DESP = 0x50000000. The L suffix matters here: without it, 0x80000000
     * is a negative int and would widen to 0xFFFFFFFF80000000 instead of 2147483648.
     */
    public static long DTC_ECU_NAME				=	0x80000000L;
    public static long DTC_CODE_NUM				=	0x40000000;
    public static long DTC_CODE_STATUS			=	0x20000000;
    public static long DTC_CODE_DESP			=	0x10000000;
    public static long DTC_OPERATE_FROZEN		=	0x08000000;
    public static long DTC_OPERATE_GUIDE		=	0x04000000;
    public static long DTC_OPERATE_HELP			=	0x02000000;
    public static long DTC_OPERATE_REPAIR		=	0x01000000;

    //YsMessageBox style
    public static long STYLE_UNBLOCK	= 0x00;
    /**
     * Blocking and non-blocking are 1 and 0, so the style is effectively one bit that can be
     * tested with & 1.
     */
    public static long STYLE_BLOCK	= 0x01;

    //YsMessageBox button style
    public static long MB_STYLE_AUTO_DISABLE_BUTTON= 0x0020;
    /**
     * Each button style is a distinct bit from 0x01 to 0x20, so styles can be OR-ed; for example,
     * MB_STYLE_OK | MB_STYLE_BACK = 0x03.
     */
    public static long MB_STYLE_NO_BUTTON= 0x0010;
    public static long MB_STYLE_YES_NO= 0x0004;
    public static long MB_STYLE_OK_CANCEL= 0x0008;
    public static long MB_STYLE_OK= 0x0001;
    public static long MB_STYLE_BACK= 0x0002;

    //YsMessageBox type
    public static long MESSAGEBOX_NORMAL = 0;
    /**
     * Message-box types are sequential choices from 0 to 3, not bits.
     */
    public static long MESSAGEBOX_Progress = 1;
    public static long MESSAGEBOX_Countdown = 2;
    public static long MESSAGEBOX_BrushResult = 3;

    //YsMessageBox ID
    public static long ID_OK			= 0;
    /**
     * Several ids share values: OK and YES are both 0, CANCEL and BACK are both -1, and NO and
     * READAGAIN are both 1. A returned id only tells which button was pressed when combined with
     * the button style that was shown.
     */
    public static long ID_CANCEL			= -1;
    public static long ID_YES			= 0;
    public static long ID_NO			= 1;
    public static long ID_READAGAIN			= 1;
    public static long ID_BACK			= -1;
    /**
     * Paging and selection ids start at 1000 so they cannot collide with the small ids above.
     */
    public static long ID_UPPAGE			= 1000;
    public static long ID_DOWNPAGE			= 1001;
    public static long ID_FREEZON			= 1002;
    public static long ID_CLEARSELECT			= 1003;
    public static long ID_DISPLAYSELECT			= 1004;
    /**
     * -2 is the one id not shared with any button result above.
     */
    public static long ID_NOTHING			= -2;
    /**
     * 28672 is 0x7000 in hexadecimal.
     */
    public static long ID_INPUT_CLEAR = 28672;

    /**
     * Alignment values are sequential from 0 to 2.
     */
    public static long TEXT_STYLE_LEFT	=	0;
    public static long TEXT_STYLE_CENTER	=	1;
    public static long TEXT_STYLE_RIGHT	=	2;

    public static final String BRUSHENTRANCE_CONFIG_STIRNG="BRUSHENTRANCE";


    /**
     * Each label is looked up once, when the class is initialized, and is not final; a later
     * language switch does not refresh it unless code assigns the field again.
     */
    public static String STD_TEXT_BUTTON_BACK=LanguageLoader.INSTANCE.getLanguageText(0xFF000001L);
    public static String STD_TEXT_BUTTON_OK=LanguageLoader.INSTANCE.getLanguageText(0xFF000002L);
    public static String STD_TEXT_BUTTON_YES=LanguageLoader.INSTANCE.getLanguageText(0xFF000003L);
    public static String STD_TEXT_BUTTON_NO=LanguageLoader.INSTANCE.getLanguageText(0xFF000004L);
    public static String STD_TEXT_BUTTON_PAUSE=LanguageLoader.INSTANCE.getLanguageText(0xFF000005L);
    public static String STD_TEXT_BUTTON_CONTINUE=LanguageLoader.INSTANCE.getLanguageText(0xFF000006L);
    public static String STD_TEXT_BUTTON_SMART_ERASE_DTC=LanguageLoader.INSTANCE.getLanguageText(0xFF000007L);
    public static String STD_TEXT_BUTTON_DTC_LIST=LanguageLoader.INSTANCE.getLanguageText(0xFF000008L);
    public static String STD_TEXT_BUTTON_TEST_PLAN=LanguageLoader.INSTANCE.getLanguageText(0xFF000009L);
    public static String STD_TEXT_BUTTON_CANCEL=LanguageLoader.INSTANCE.getLanguageText(0xFF00000AL);
    public static String STD_TEXT_BUTTON_WAIT=LanguageLoader.INSTANCE.getLanguageText(0xFF00000BL);
    public static String STD_TEXT_BUTTON_CLEAR=LanguageLoader.INSTANCE.getLanguageText(0xFF00000CL);
    public static String STD_TEXT_BUTTON_UPPAGE=LanguageLoader.INSTANCE.getLanguageText(0xFF00000DL);
    public static String STD_TEXT_BUTTON_DOWNPAGE=LanguageLoader.INSTANCE.getLanguageText(0xFF00000EL);
    public static String STD_TEXT_BUTTON_START=LanguageLoader.INSTANCE.getLanguageText(0xFF00000FL);
    public static String STD_TEXT_BUTTON_RESCAN=LanguageLoader.INSTANCE.getLanguageText(0xFF000010L);
    /**
     * The id for this button lies in the same 0xFE02 numeric run as the data-stream headers
     * further down, not in the 0xFF0000xx run used by the other buttons.
     */
    public static String STD_TEXT_BUTTON_BRUSH = LanguageLoader.INSTANCE.getLanguageText(0xFE020005L);



    public static String STD_TEXT_MESSAGE_EXIT=LanguageLoader.INSTANCE.getLanguageText(0xFF000011L);
    public static String STD_TEXT_MESSAGE_LOAD_DATA_ERROR=LanguageLoader.INSTANCE.getLanguageText(0xFF000012L);
    public static String STD_TEXT_MESSAGE_INFORMATION=LanguageLoader.INSTANCE.getLanguageText(0xFF000013L);

    public static String STD_TEXT_ECU_OPERATOR=LanguageLoader.INSTANCE.getLanguageText(0xFF000014L);
    public static String STD_TEXT_INDEX=LanguageLoader.INSTANCE.getLanguageText(0xFF000015L);
    public static String STD_TEXT_SCAN_STATUS=LanguageLoader.INSTANCE.getLanguageText(0xFF000016L);
    public static String STD_TEXT_ECU_CONTROL=LanguageLoader.INSTANCE.getLanguageText(0xFF000017L);
    public static String STD_TEXT_OPERATOR=LanguageLoader.INSTANCE.getLanguageText(0xFF000018L);
    public static String STD_TEXT_NOT_BEGIN=LanguageLoader.INSTANCE.getLanguageText(0xFF000019L);
    public static String STD_TEXT_SCAN_END=LanguageLoader.INSTANCE.getLanguageText(0xFF00001AL);
    public static String STD_TEXT_CLEAR_DTC_END=LanguageLoader.INSTANCE.getLanguageText(0xFF00001BL);

    public static String STD_TEXT_ECU_INFORMATION=LanguageLoader.INSTANCE.getLanguageText(0xFF00001CL);
    public static String STD_TEXT_DTC_LIST=LanguageLoader.INSTANCE.getLanguageText(0xFF00001DL);
    public static String STD_TEXT_DTC=LanguageLoader.INSTANCE.getLanguageText(0xFF00001EL);
    public static String STD_TEXT_DTC_STATUS=LanguageLoader.INSTANCE.getLanguageText(0xFF00001FL);
    public static String STD_TEXT_DTC_EXPLAIN=LanguageLoader.INSTANCE.getLanguageText(0xFF000020L);
    public static String STD_TEXT_DTC_FREEZE=LanguageLoader.INSTANCE.getLanguageText(0xFF000021L);
    public static String STD_TEXT_DTC_GUIDE=LanguageLoader.INSTANCE.getLanguageText(0xFF000022L);
    public static String STD_TEXT_DTC_HELP=LanguageLoader.INSTANCE.getLanguageText(0xFF000023L);

    public static String STD_TEXT_ENTER_SYSTEM=LanguageLoader.INSTANCE.getLanguageText(0xFF000024L);
    public static String STD_TEXT_NORMAL=LanguageLoader.INSTANCE.getLanguageText(0xFF000025L);
    public static String STD_TEXT_FAULT=LanguageLoader.INSTANCE.getLanguageText(0xFF000026L);
    public static String STD_TEXT_SCANNING=LanguageLoader.INSTANCE.getLanguageText(0xFF000027L);
    public static String STD_TEXT_READING_DTC=LanguageLoader.INSTANCE.getLanguageText(0xFF000028L);
    public static String STD_TEXT_CLEARING_DTC=LanguageLoader.INSTANCE.getLanguageText(0xFF000029L);
    public static String STD_TEXT_PAUING=LanguageLoader.INSTANCE.getLanguageText(0xFF00002AL);
    public static String STD_TEXT_NOT_IDENT=LanguageLoader.INSTANCE.getLanguageText(0xFF00002BL);
    public static String STD_TEXT_UNUSUAL=LanguageLoader.INSTANCE.getLanguageText(0xFF00002CL);
    public static String STD_TEXT_UNKNOWN=LanguageLoader.INSTANCE.getLanguageText(0xFF00002DL);

    public static String STD_TEXT_AUTOSCAN_DTC=LanguageLoader.INSTANCE.getLanguageText(0xFF00002EL);
    public static String STD_TEXT_NOT_SCAN=LanguageLoader.INSTANCE.getLanguageText(0xFF00002FL);

    public static String STD_TEXT_READVIN=LanguageLoader.INSTANCE.getLanguageText(0xFF000030L);
    public static String STD_TEXT_READAGAIN=LanguageLoader.INSTANCE.getLanguageText(0xFF000031L);

    public static String STD_TEXT_VEHICLEINFO=LanguageLoader.INSTANCE.getLanguageText(0xFF000032L);
    public static String STD_TEXT_VEHICLESELECT=LanguageLoader.INSTANCE.getLanguageText(0xFF000033L);
    public static String STD_TEXT_VEHICLEFUNCTION=LanguageLoader.INSTANCE.getLanguageText(0xFF000034L);
    /**
     * A fixed font family name that is not looked up through LanguageLoader, so it stays the same
     * in every language.
     */
    public static String STD_TEXT_FONT = "微软雅黑";   //特别的字体

    /**
     * Ids in this group and the next two groups use the 0xFE prefix, grouped by the third byte: 00
     * for buttons, 01 for prompts and 02 for data-stream headers.
     */
    public static String STD_TEXT_BTN_CLEAR=LanguageLoader.INSTANCE.getLanguageText(0xFE000001L);
    public static String STD_TEXT_BTN_FREEZE=LanguageLoader.INSTANCE.getLanguageText(0xFE000002L);
    public static String STD_TEXT_BTN_UNFREEZE=LanguageLoader.INSTANCE.getLanguageText(0xFE000003L);
    public static String STD_TEXT_BTN_SHOW_SELECT_ITEM=LanguageLoader.INSTANCE.getLanguageText(0xFE000004L);
    public static String STD_TEXT_BTN_CLEAN_SELECT_ITEM=LanguageLoader.INSTANCE.getLanguageText(0xFE000005L);
    public static String STD_TEXT_BTN_AI_SCAN=LanguageLoader.INSTANCE.getLanguageText(0xFE000006L);
    public static String STD_TEXT_BTN_DTC_REPORT=LanguageLoader.INSTANCE.getLanguageText(0xFE000007L);

    public static String STD_TEXT_NO_DESC=LanguageLoader.INSTANCE.getLanguageText(0xFE010001L);
    public static String STD_TEXT_PLEASE_INPUT=LanguageLoader.INSTANCE.getLanguageText(0xFE010002L);
    public static String STD_TEXT_PLEASE_SELECT=LanguageLoader.INSTANCE.getLanguageText(0xFE010003L);

    public static String STD_TEXT_DATA_STREAM_NAME=LanguageLoader.INSTANCE.getLanguageText(0xFE020001L);
    public static String STD_TEXT_DATA_STREAM_NUMBER=LanguageLoader.INSTANCE.getLanguageText(0xFE020002L);
    public static String STD_TEXT_DATA_STREAM_UNIT=LanguageLoader.INSTANCE.getLanguageText(0xFE020003L);
    public static String STD_TEXT_DATA_STREAM_RANGE=LanguageLoader.INSTANCE.getLanguageText(0xFE020004L);

    /**
     * Each icon string is identical to its field name.
     */
    public static String icon_action_test = "icon_action_test";
    public static String icon_car_select = "icon_car_select";
    public static String icon_data_stream = "icon_data_stream";
    public static String icon_dtc_clear = "icon_dtc_clear";
    public static String icon_dtc_read = "icon_dtc_read";
    public static String icon_version_info = "icon_version_info";
    public static String icon_vin_analysis = "icon_vin_analysis";

    /**
     * Color.rgb packs an opaque ARGB int with alpha 0xFF; for example, AUTOSCAN_RED is 0xFFD75D5D.
     */
    public static int AUTOSCAN_RED = Color.rgb(215,93,93);
    public static int AUTOSCAN_BLACK = Color.rgb(54,56,67);
    public static int AUTOSCAN_YELLOW = Color.rgb(246,152,72);
    public static int AUTOSCAN_GRAY = Color.rgb(159,163,175);
    public static int AUTOSCAN_BLUE = Color.rgb(49,104,211);

    /**
     * ACTIVETEST_BLACK and ACTIVETEST_RED hold the same values as AUTOSCAN_BLACK and AUTOSCAN_RED,
     * but they are separate fields, so changing one set does not change the other.
     */
    public static int ACTIVETEST_BLACK = Color.rgb(54,56,67);
    public static int ACTIVETEST_RED = Color.rgb(215,93,93);
    public static int ACTIVETEST_GRAY = Color.rgb(109,115,122);
    public static int ACTIVETEST_BLUE = Color.rgb(72,126,228);
}
