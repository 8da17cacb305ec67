/*
 * Serializable fault-code result that maps each string key to a list of YSServerDTCInfo entries,
 * each holding an id, DTC, display code, ECU variant name and description.
 */
package com.lanrovia.interfaces.result;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

//注意"name绑="过的就用json里面的规则（比如下面的名字），旧接口类型能混用就混用，混用不了再自己做扩展
public class YSGetFaultCodeListResult implements Serializable
{
    /**
     * Starts as an empty map rather than null.
     */
    public HashMap<String, List<YSServerDTCInfo>> faultcode_list = new HashMap<>();

    public static class YSServerDTCInfo implements Serializable
    {
        /**
         * "dtc": "dtc",
         * "id": "id",对应旧结构的 id
         * "displaycode": "1",
         * "ecu_variant_name": "ecu_variant_name",
         * "description": "description"
         */
        public String id = "";
        /**
         * Every string field here defaults to empty rather than null.
         */
        public String dtc = "";
        public String displaycode = "";
        public String ecu_variant_name = "";
        public String description = "";
    }
}
