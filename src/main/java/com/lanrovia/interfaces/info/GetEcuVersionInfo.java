/*
 * ECU version with its id and names plus its list of request entries, which is null until
 * assigned.
 */
package com.lanrovia.interfaces.info;

import java.util.List;

public class GetEcuVersionInfo {
    public String ecu_version_id;
    public String ecu_version;
    public String version_name;
    public List<GetEcuVersionRequestInfo> ecu_version_request_list;
}
