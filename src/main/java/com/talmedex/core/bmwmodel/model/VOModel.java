/*
 * Data holders for the VO flow: VO status, FSC status, CAFD lookup by VO code and by software id,
 * FA data and VO record upload, plus simple cell and step types. Requests and responses pair up.
 * For example, GetCafdDataForVOCodeParam sends a ClientFAInfo, a platform and a list of
 * ModuleCafdForVOCode, and GetCafdDataForVOCodeModel returns GetCafdDataModuleInfo entries, each
 * listing GetCafdDataInfo blocks. Only a few of the requests extend BaseData; the rest are plain
 * classes.
 */
package com.talmedex.core.bmwmodel.model;

import com.lanrovia.interfaces.data.BaseData;

import java.util.ArrayList;
import java.util.List;

public class VOModel {

    public static final String FA_MODULE_CODE = "10"; // FA模块代码
    public static class GetVOStatuParam extends BaseData {}
    public static class GetVOStatuModel {
        public VOStatuInfo vo_info = new VOStatuInfo();
    }
    public static class VOStatuInfo {
        /**
         * Starts at 2 rather than 0.
         */
        public int state = 2;
    }

    public static class ApplyVOFunctionParam extends BaseData {}
    public static class ApplyVOFunctionModel {}

    public static class GetFSCForWriteParam {
        public String vin = "";
        /**
         * Requests and results both use FSCAppStatusInfo, so returned entries have the same shape
         * as those sent.
         */
        public List<FSCAppStatusInfo> fsc = new ArrayList<>();
    }

    public static class GetFSCForWriteModel {
        public int errcode = 0;
        public List<FSCAppStatusInfo> result = new ArrayList<>();
    }

    public static class FSCECUStatusInfo {
        public int rootCertStatus = 0;
        public int signCertStatus = 0;
        public int swsigStatus = 0;
        /**
         * Certificate and signature statuses for the whole unit sit beside a per-application
         * status list.
         */
        public List<FSCAppStatusInfo> statusList = new ArrayList<>();
    }

    public static class FSCAppStatusInfo {
        public int FSCCertStatus = 0;
        public int FSCStatus = 0;
        public int swType = 0;
        public int appNo = 0;
        public int upgradeIndex = 0;
        public int retainFSC = 0;
        /**
         * The only text field here; every status or index field beside it is an int that starts at
         * 0.
         */
        public String FSCData = "";
    }

    public static class GetCafdDataForVOCodeParam {
        public ClientFAInfo fa = new ClientFAInfo();
        public String platform = "";
        public List<ModuleCafdForVOCode> modules = new ArrayList<>();
    }

    public static class GetCafdDataForVOCodeModel {
        public int errcode = 0;
        public List<GetCafdDataModuleInfo> result = new ArrayList<>();
    }

    public static class WriteVOCodeData {
        public String module = "";
        public String cafdName = "";
        public List<String> blocks = new ArrayList<>();
    }

    public static class GetFADataForClientParam {
        /**
         * The same ClientFAInfo type used in GetCafdDataForVOCodeParam, so one filled FA object
         * can serve both requests.
         */
        public ClientFAInfo fa = new ClientFAInfo();
        public String btld = "";
    }

    public static class ClientFAInfo {
        public int version = 0;
        public String vehicleCode = "";
        public String typeCode = "";
        public String zeitkriterium = "";
        public String lackcode = "";
        public String polstercode = "";
        /**
         * These three collections start empty, so they can be read without a null check on a new
         * instance.
         */
        public List<String> vos = new ArrayList<>();
        public List<String> ewords = new ArrayList<>();
        public List<String> howords = new ArrayList<>();
        public String vin = "";
    }

    public static class ModuleCafdForVOCode {
        public String module = "";
        public String btld = "";
        public List<String> cafds = new ArrayList<>();
    }

    public static class GetCafdDataModuleInfo {
        public String module = "";
        public List<GetCafdDataInfo> cafds = new ArrayList<>();
    }

    public static class GetCafdDataInfo {
        public String cafdName = "";
        public List<String> blocks = new ArrayList<>();
    }

    public static class GetCafdForSWERetModel {
        public int errcode = 0;
        public List<GetCafdForSWEcuInfoRet> result = new ArrayList<>();
    }

    public static class GetCafdForSWEcuInfoRet {
        public String module = "";
        public List<SWFLInfo> swfls = new ArrayList<>();
    }

    public static class SWFLInfo {
        public String key = "";
        /**
         * Pairs one key string with its list of CAFD names.
         */
        public List<String> cafds = new ArrayList<>();
    }

    public static class GetCafdForSWEParam {
        public String platform = "";
        public List<GetCafdForSWEEcuInfo> modules = new ArrayList<>();
    }

    public static class GetCafdForSWEEcuInfo {
        public String module = "";
        public String btld = "";
        /**
         * Sent as plain strings; the reply returns SWFLInfo objects, each holding a key and its
         * CAFD list.
         */
        public List<String> swfls = new ArrayList<>();
    }

    public static class UploadVORecordParam extends BaseData {
        public String car_vin = "";
        public String origin_vo = "";
        /**
         * The VO text before and after the change, both sent as strings.
         */
        public String update_vo = "";
    }

    public static class UploadVORecordModel {}

    public static class VOListCellData {
        public String name = "";
        public String desc = "";
    }

    public static class VOInfo {
        public String name = "";
        public String desc = "";
    }

    public static class FACodeStep {
        public String name = "";
        public String image = "";
        public String unfinish = "";
        public String finish = "";
        public boolean isFinish = false;
        /**
         * A boolean done flag with an int step number; both start unset, as false and 0.
         */
        public int step = 0;
    }

    public static class ECUCellData {
        public String module = "";
        public String disName = "";
        public List<String> files = new ArrayList<>();
        public boolean bchoose = false;
        /**
         * Selection state for a module cell: the chosen flag starts false and the selected version
         * starts as an empty string.
         */
        public String selectVersion = "";
    }
}
