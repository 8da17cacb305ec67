/*
 * Converts ECU descriptions between the server's REST types and the Mercedes job model. A server
 * ECU list becomes the parameter for an ECU-reading job, and that job's result becomes a list of
 * version records to send back to the server. Each direction has one public method that loops over
 * the list and hands each entry to a private method that copies its fields.
 */
package app.ecu;

import com.lanrovia.interfaces.info.EcuVersionRequestResultInfo;
import com.lanrovia.interfaces.info.GetEcuInfo;
import com.lanrovia.interfaces.result.GetEcuListResult;
import com.talmedex.core.lua.job.YSMercedesJobModel;

import java.util.ArrayList;
import java.util.List;

public class EcuInfoMapper {

    /**
     * Returns an empty list, never null, when the job result or its ECUs list is null. A null
     * entry inside ECUs is not skipped and becomes a null element in the returned list.
     */
    public static List<EcuVersionRequestResultInfo> toEcuVersionInfos(YSMercedesJobModel.YSBenzReadECUsListFunctionJobResult jobResult) {
        List<EcuVersionRequestResultInfo> ecuInfos = new ArrayList<>();
        if (jobResult != null && jobResult.ECUs != null) {
            for (YSMercedesJobModel.YSBenzResultEcuInfo info : jobResult.ECUs) {
                ecuInfos.add(toEcuVersionInfo(info));
            }
        }
        return ecuInfos;
    }

    /**
     * Always returns a new param object and appends one converted entry per source entry to the
     * param's own ecu_list. A null result or null ecu_list leaves that list as the constructor
     * made it.
     */
    public static YSMercedesJobModel.YSBenzReadECUsListFunctionJobParam toJobParam(GetEcuListResult ecuListResult) {
        YSMercedesJobModel.YSBenzReadECUsListFunctionJobParam jobParam = new YSMercedesJobModel.YSBenzReadECUsListFunctionJobParam();
        if (ecuListResult != null && ecuListResult.ecu_list != null) {
            for (GetEcuInfo info : ecuListResult.ecu_list) {
                jobParam.ecu_list.add(toRequestEcuInfo(info));
            }
        }
        return jobParam;
    }

    /**
     * Copies the CAN and LIN addresses, the diagnostic identification, and the hardware and
     * software fields one by one. A field added to both types is not carried over until it is
     * copied here.
     */
    private static EcuVersionRequestResultInfo toEcuVersionInfo(YSMercedesJobModel.YSBenzResultEcuInfo jobEcuInfo) {
        if (jobEcuInfo == null) return null;
        EcuVersionRequestResultInfo ecuInfo = new EcuVersionRequestResultInfo();
        ecuInfo.can_send_address = jobEcuInfo.can_send_address;
        ecuInfo.can_receive_address = jobEcuInfo.can_receive_address;
        ecuInfo.can_lin_receive_address = jobEcuInfo.can_lin_receive_address;
        ecuInfo.can_lin_send_address = jobEcuInfo.can_lin_send_address;
        ecuInfo.lin_address = jobEcuInfo.lin_address;
        ecuInfo.diagnostic_identification = jobEcuInfo.diagnostic_identification;
        ecuInfo.hardware_version = jobEcuInfo.hardware_version;
        ecuInfo.hardware_part_number = jobEcuInfo.hardware_part_number;
        ecuInfo.hardware_supplier = jobEcuInfo.hardware_supplier;
        ecuInfo.software_version = jobEcuInfo.software_version;
        ecuInfo.software_part_number = jobEcuInfo.software_part_number;
        ecuInfo.software_supplier = jobEcuInfo.software_supplier;
        return ecuInfo;
    }

    /**
     * Copies the id, name, addresses, protocol type and script. For a null entry it returns null,
     * and toJobParam adds that null to ecu_list as it is.
     */
    private static YSMercedesJobModel.YSBenzRequestEcuInfo toRequestEcuInfo(GetEcuInfo jobEcuInfo) {
        if (jobEcuInfo == null) return null;
        YSMercedesJobModel.YSBenzRequestEcuInfo ecuInfo = new YSMercedesJobModel.YSBenzRequestEcuInfo();
        ecuInfo.ecu_id = jobEcuInfo.ecu_id;
        ecuInfo.name = jobEcuInfo.name;
        ecuInfo.can_send_address = jobEcuInfo.can_send_address;
        ecuInfo.can_receive_address = jobEcuInfo.can_receive_address;
        ecuInfo.can_lin_receive_address = jobEcuInfo.can_lin_receive_address;
        ecuInfo.can_lin_send_address = jobEcuInfo.can_lin_send_address;
        ecuInfo.lin_address = jobEcuInfo.lin_address;
        ecuInfo.protocol_type = jobEcuInfo.protocol_type;
        ecuInfo.script = jobEcuInfo.script;
        return ecuInfo;
    }
}
