/*
 * Holds the param and result shapes for Volkswagen maintenance reads and writes. Each param
 * carries a send address and a received address. A read lists the ids to fetch and gets back a
 * string map, while a write sends a string map and gets back a boolean.
 */
package com.talmedex.core.lua.job;

import com.talmedex.core.lua.job.base.YSJobParam;
import com.talmedex.core.lua.job.base.YSJobResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class YSVolkswagenJobModel {

    public static class YSVolkswagenReadMaintanceJobParam extends YSJobParam {
        public String sendAddr;
        public String recievedAddr;
        public List<String> idsArr = new ArrayList<>();
    }

    public static class YSVolkswagenReadMaintacneJobResult extends YSJobResult {
        /**
         * Unlike the lists and maps on the params, this map starts null until it is assigned.
         */
        public HashMap<String, String> result;
    }

    public static class YSVolkswagenWriteMaintanceJobParam extends YSJobParam {
        public String sendAddr;
        public String recievedAddr;
        public HashMap<String, String> datas = new HashMap<>();
    }

    public static class YSVolkswagenWriteMaintanceJobResult extends YSJobResult {
        public boolean result;
    }
}
