/*
 * Converts between the data shapes of the fault-code read flow. The ECU list result becomes the
 * parameter for the Benz read-DTC job, the job result becomes the fault-code search request body,
 * and the search response is flattened into entry objects. All methods are static and keep no
 * state. Null inputs give null, except the final step, which returns an empty list.
 */
package dtc;

import com.lanrovia.interfaces.data.SearchFaultCodeInfoData;
import com.lanrovia.interfaces.info.GetAccurateEcuInfo;
import com.lanrovia.interfaces.info.SearchDtcInfo;
import com.lanrovia.interfaces.info.SearchEcuDtcInfo;
import com.lanrovia.interfaces.info.SearchFaultCodeInfoEcuInfo;
import com.lanrovia.interfaces.info.SearchFaultCodeInfoParamsInfo;
import com.lanrovia.interfaces.result.GetAccurateEcuListResult;
import com.lanrovia.interfaces.result.SearchDtcInfoResult;
import com.talmedex.core.lua.job.YSMercedesJobModel;

import app.login.model.CarBrandManager;
import app.state.SettingsHolder;

import java.util.ArrayList;
import java.util.List;

public class DtcDataMapper {

    /**
     * The brand id is read from CarBrandManager at call time; params is null when the job result
     * or its ECU list is null.
     */
    public static SearchFaultCodeInfoData buildFaultCodeData(YSMercedesJobModel.YSBenzReadDTCFunctionJobResult result) {
        SearchFaultCodeInfoData data = new SearchFaultCodeInfoData();
        data.brand_id = CarBrandManager.getInstance().getBrandId();
        data.params = buildParamsInfo(result);
        return data;
    }

    /**
     * The ECU's parsed codes are appended to the dtc_list of the new struct.
     */
    private static SearchFaultCodeInfoEcuInfo toEcuFaultInfo(YSMercedesJobModel.YSBenzReadDTCFunctionJobResultInfo info) {
        SearchFaultCodeInfoEcuInfo ecu = new SearchFaultCodeInfoEcuInfo();
        ecu.ecu_name = info.ecu_name;
        ecu.dtc_list.addAll(info.dtc_parse_list);
        return ecu;
    }

    private static YSMercedesJobModel.YSBenzReadDTCFunctionJobInfo toJobInfo(GetAccurateEcuInfo info) {
        if (info == null) return null;
        YSMercedesJobModel.YSBenzReadDTCFunctionJobInfo job = new YSMercedesJobModel.YSBenzReadDTCFunctionJobInfo();
        job.ecu_name = info.ecu_name;
        job.can_receive_address = info.can_receive_address;
        job.can_send_address = info.can_send_address;
        job.can_lin_receive_address = info.can_lin_receive_address;
        job.can_lin_send_address = info.can_lin_send_address;
        job.lin_address = info.lin_address;
        return job;
    }

    /**
     * Returns null only when the result or its list is null. An empty list yields a non-null param
     * with no ECUs, which the caller treats as valid. A null element in the list is added as a
     * null job entry, because toJobInfo returns null for it.
     */
    public static YSMercedesJobModel.YSBenzReadDTCFunctionJobParam buildJobParam(GetAccurateEcuListResult result) {
        if (result == null || result.ecu_identifier_list == null) return null;
        YSMercedesJobModel.YSBenzReadDTCFunctionJobParam param = new YSMercedesJobModel.YSBenzReadDTCFunctionJobParam();
        for (GetAccurateEcuInfo info : result.ecu_identifier_list) {
            param.ecu_dtc_parse_list.add(toJobInfo(info));
        }
        return param;
    }

    private static SearchFaultCodeInfoParamsInfo buildParamsInfo(YSMercedesJobModel.YSBenzReadDTCFunctionJobResult result) {
        if (result == null || result.ecu_dtc_info_list == null) return null;
        SearchFaultCodeInfoParamsInfo params = new SearchFaultCodeInfoParamsInfo();
        for (YSMercedesJobModel.YSBenzReadDTCFunctionJobResultInfo info : result.ecu_dtc_info_list) {
            params.ecu_dtc_list.add(toEcuFaultInfo(info));
        }
        return params;
    }

    /**
     * Flattens ECUs and their codes into one list with one entry per code: path holds the code,
     * label its content and name the ECU. For example, two ECUs with three codes and one code give
     * four entries, in ECU order.
     */
    public static List<SettingsHolder.Entry> extractDtcItems(SearchDtcInfoResult result) {
        List<SettingsHolder.Entry> list = new ArrayList<>();
        if (result == null || result.params == null || result.params.ecu_dtc_info_list == null) {
            return list;
        }
        for (SearchEcuDtcInfo ecuInfo : result.params.ecu_dtc_info_list) {
            for (SearchDtcInfo dtcInfo : ecuInfo.dtc_info_list) {
                SettingsHolder.Entry entry = new SettingsHolder.Entry();
                entry.path = dtcInfo.dtc;
                entry.label = dtcInfo.content;
                entry.name = ecuInfo.ecu_name;
                list.add(entry);
            }
        }
        return list;
    }
}
