/*
 * Holds shared request and result shapes for the common jobs, each ...Param extending YSJobParam
 * and each ...Result extending YSJobResult, plus brand group names and module descriptors. The
 * module descriptors YSCommonModuleAddress, YSCommonModuleForRead and YSCommonModuleData each
 * carry an id, send and receive addresses and a security access value, and differ in what they
 * add: nothing, ids to read, or data. The read-code-data result and the write-code-data param both
 * use YSCommonModuleData, so read output has exactly the type write input takes. Nothing here has
 * behavior; defaults are empty strings, 0 or empty lists, and some result payloads stay null until
 * set.
 */
package com.talmedex.core.lua.job;

import com.talmedex.core.lua.job.base.YSJobParam;
import com.talmedex.core.lua.job.base.YSJobResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YSBaseJobModel {

    /*all vehicle brand*/
    public interface YSVehicleBrand {

        /**
         * Interface fields are implicitly public static final, and each constant's value is the
         * same text as its name.
         */
        public String DemoGroup = "DemoGroup";
        public String TeslaGroup = "TeslaGroup";
        public String BMWGroup = "BMWGroup";
        public String NissanGroup = "NissanGroup";
        public String VolskwagenGroup = "VolskwagenGroup";
        public String PorscheGroup = "PorscheGroup";
        public String MercedesGroup = "MercedesGroup";
        public String JLRGroup = "JLRGroup";
        public String ToyotaGroup = "ToyotaGroup";
        public String MitsubishiGroup = "MitsubishiGroup";

    }

    public static class YSTCPConnectionParam extends YSJobParam {
        /**
         * Remote and local host and port values are strings with empty defaults, not numbers.
         */
        public String IP = "";
        public String PORT = "";
        public String mask = "";

        public String locIP = "";
        public String locPORT = "";

        public Integer timeout = 0; // 连接超时

        public YSTCPConnectionParam() {

        }
    }

    public static class YSTCPConnectionResult extends YSJobResult {
    }

    public static class YSCommonReadVinJobParam extends YSJobParam {
        /**
         * No defaults, so both addresses are null until set, unlike the empty-string addresses of
         * the module descriptors.
         */
        public String sendAddr;
        public String recievedAddr;
    }

    public static class YSCommonReadVinJobResult extends YSJobResult {

        public String result;
    }

    public static class YSCommonClearDTCJobParam extends YSJobParam {
        public List<YSCommonModuleAddress> modulesArr = new ArrayList<>();

        public YSCommonClearDTCJobParam() {

        }


    }

    public static class YSCommonClearDTCJobResult extends YSJobResult {
        public boolean result;

    }

    public static class YSCommonTestOBDParam extends YSJobParam {

        public YSCommonTestOBDParam() {

        }
    }

    public static class YSCommonTestOBDJobResult extends YSJobResult {
        public boolean result = false;
    }

    public static class YSCommonReadCodeDataJobParam extends YSJobParam {
        public List<YSCommonModuleForRead> modulesArr = new ArrayList<>();
    }


    public static class YSCommonReadCodeDataJobResult extends YSJobResult {
        /**
         * Starts as an empty list, so a fresh result is never null here.
         */
        public List<YSCommonModuleData> result = new ArrayList<>();

    }

    public static class YSCommonWriteCodeDataJobParam extends YSJobParam {
        public List<YSCommonModuleData> modulesArr = new ArrayList<>();

    }

    public static class YSCommonWriteCodeDataJobResult extends YSJobResult {
        /**
         * Boxed Boolean, null until set, so an unset write result is distinct from false.
         */
        public Boolean result;

    }

    /**
     * Minimal module descriptor with every field defaulted, including securityAcc 0.
     */
    public static class YSCommonModuleAddress implements Serializable {
        public Integer id = 0;
        public String sendAddr = "";
        public String recievedAddr = "";
        public Integer securityAcc = 0;
        public YSCommonModuleAddress() {

        }

    }

    public static class YSCommonModuleForRead implements Serializable {
        public Integer id = 0;
        public String sendAddr = "";
        public String recievedAddr = "";
        public Integer securityAcc = 0;
        public List<String> idsArr = new ArrayList<String>();

        public YSCommonModuleForRead() {

        }

    }

    public static class YSCommonModuleData implements Serializable {
        /**
         * id and sort are primitive ints here, while the other descriptors use a boxed Integer id;
         * datas is a HashMap, so its entries have no defined order.
         */
        public int id = 0;
        public String sendAddr = "";
        public String recievedAddr = "";
        public Integer securityAcc = 0;
        public HashMap<String, String> datas = new HashMap<String, String>();
        public String customParam = "";
        public int sort = 0;

        public YSCommonModuleData() {

        }

    }

    public static class YSCommonReadPlatformParam extends YSJobParam {
        public String vin;

    }

    public static class YSCommonReadPlatformResult extends YSJobResult {

        public String platform = "";
    }

    public static class YSCommonFunctionJobParam extends YSJobParam {
        public String functionId = "";
    }

    public static class YSCommonFunctionResult extends YSJobResult {

        public Boolean result;
    }

    public static class YSCommonUnlockECUParam extends YSJobParam {
        public String functionId = "";
    }

    public static class YSCommonUnlockECUResult extends YSJobResult {

        public Boolean result;
    }

    public static class YSCommonECUHardresetParam extends YSJobParam {

        public String functionId = "";

        public YSCommonECUHardresetParam() {
        }
    }

    public static class YSCommonECUHardresetResult extends YSJobResult {
        public boolean result = false;

        public YSCommonECUHardresetResult() {
        }
    }

    public static class YSCommonDTCInfo implements Serializable {
        public String dtc = "";
        public String displayCode = "";
        public String statu = "";
    }

    public static class YSCommonDTCModuleInfo implements Serializable {
        public Integer id = 0;
        public String sendAddr = "";
        public String recievedAddr = "";
        /**
         * ecuVariant defaults to the string "0", not a number.
         */
        public String ecuVariant = "0";
        public List<YSCommonDTCInfo> DTCArr = new ArrayList<>();
    }

    public static class YSCommonReadDTCParam extends YSJobParam {
        public List<YSCommonModuleAddress> modulesArr = new ArrayList<>();

        public YSCommonReadDTCParam() {

        }

    }

    public static class YSCommonReadDTCResult extends YSJobResult {
        /**
         * Both stay null until set; dtcBrandId is boxed, so unboxing it into an int before it is
         * set throws NullPointerException.
         */
        public List<YSCommonDTCModuleInfo> result;
        public Integer dtcBrandId;

        public YSCommonReadDTCResult() {
        }


    }

    public static class YSCommonSendCustomDatasJobParam extends YSJobParam {

        /**
         * The strings keep list order; delay is an int defaulting to 0, and the result's backDatas
         * list stays null until set.
         */
        public List<String> datas = new ArrayList<>();
        public int delay = 0;

    }

    public static class YSCommonSendCustomDatasJobResult extends YSJobResult {
        public List<String> backDatas;

    }

}
