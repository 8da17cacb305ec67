/*
 * Declares request and result shapes for one brand's maintenance reset, DTC read and ECU-list read
 * jobs. The maintenance job follows the YSJobParam and YSJobResult pattern and reuses
 * YSBaseJobModel.YSCommonModuleAddress for its modules. The other two jobs use the function-job
 * base types with snake_case fields. Two result element classes are non-static inner classes, so
 * constructing one needs an enclosing YSMercedesJobModel instance.
 */
package com.talmedex.core.lua.job;

import com.talmedex.core.lua.job.base.YSBaseFunctionJobParam;
import com.talmedex.core.lua.job.base.YSBaseFunctionJobResult;
import com.talmedex.core.lua.job.base.YSJobParam;
import com.talmedex.core.lua.job.base.YSJobResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YSMercedesJobModel {


    /*******YSMercedesSetMaintanceReset*******/
    public static class YSMercedesSetMaintanceJobParam extends YSJobParam {
        public String maintanceType = "";
        /**
         * Reuses the common module descriptor, so each entry comes with id, addresses and
         * securityAcc defaults.
         */
        public List<YSBaseJobModel.YSCommonModuleAddress> modulesArr = new ArrayList<>();

    }

    public static class YSMercedesSetMaintanceJobResult extends YSJobResult {

        public boolean result;
    }

    /*******YSBenzReadDTCFunction*******/
    public static class YSBenzReadDTCFunctionJobParam extends YSBaseFunctionJobParam {
        public List<YSBenzReadDTCFunctionJobInfo> ecu_dtc_parse_list = new ArrayList<>();

        public YSBenzReadDTCFunctionJobParam() {

        }
    }

    public static class YSBenzReadDTCFunctionJobInfo {

        public String ecu_name = "";
        public String can_send_address = "";
        public String can_receive_address = "";
        /**
         * The lin_address and can_lin_* fields have no initializer and stay null, while ecu_name
         * and the CAN addresses default to empty strings.
         */
        public String lin_address;
        public String can_lin_send_address;
        public String can_lin_receive_address;

    }

    public static class YSBenzReadDTCFunctionJobResult extends YSBaseFunctionJobResult {
        /**
         * Null until set; its elements are an inner class and need an enclosing instance to be
         * created.
         */
        public List<YSBenzReadDTCFunctionJobResultInfo> ecu_dtc_info_list;

    }

    public class YSBenzReadDTCFunctionJobResultInfo {
        public String ecu_name = "";
        /**
         * dtc_parse_list has no default and stays null until assigned.
         */
        public List<String> dtc_parse_list;

    }

    public static class YSBenzReadECUsListFunctionJobParam extends YSBaseFunctionJobParam {
        public List<YSBenzRequestEcuInfo> ecu_list = new ArrayList<>();

    }

    public static class YSBenzReadECUsListFunctionJobResult extends YSBaseFunctionJobResult {
        public List<YSBenzResultEcuInfo> ECUs = new ArrayList<>();

        public YSBenzReadECUsListFunctionJobResult() {

        }

    }

    public static class YSBenzRequestEcuInfo implements Serializable {
        public String ecu_id = "";
        public String name = "";
        public String can_send_address = "";
        public String can_receive_address = "";
        public String lin_address;
        public String can_lin_send_address;
        public String can_lin_receive_address;
        /**
         * script and protocol_type default to empty strings; the LIN fields stay null as in the
         * DTC request.
         */
        public String script = "";
        public String protocol_type = "";

        public YSBenzRequestEcuInfo() {

        }

    }

    /**
     * Non-static inner class; hardware and software fields default to empty strings while the LIN
     * fields stay null.
     */
    public class YSBenzResultEcuInfo {
        public String diagnostic_identification = "";
        public String can_send_address = "";
        public String can_receive_address = "";
        public String lin_address;
        public String can_lin_send_address;
        public String can_lin_receive_address;
        public String hardware_version = "";
        public String hardware_part_number = "";
        public String hardware_supplier = "";
        public String software_version = "";
        public String software_part_number = "";
        public String software_supplier = "";

        public YSBenzResultEcuInfo() {

        }

    }

}
