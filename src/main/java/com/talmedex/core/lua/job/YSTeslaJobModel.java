/*
 * Describes one Tesla read-by-id exchange. The param carries the function id to ask for, and the
 * result carries a list of entries, each with a name, value, group and unit.
 */
package com.talmedex.core.lua.job;

import com.talmedex.core.lua.job.base.YSJobParam;
import com.talmedex.core.lua.job.base.YSJobResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YSTeslaJobModel {
    /**
     * Every field starts as an empty string, so an entry that was never filled holds "" rather
     * than null.
     */
    public static class YSTeslaReadDataByIdModel implements Serializable {
        public String name = "";
        public String value = "";
        public String group = "";
        public String unit = "";
    }

    public static class YSTeslaReadDataByIdParam extends YSJobParam {
        public String functionId = "";
    }

    public static class YSTeslaReadDataByIdResult extends YSJobResult {
        /**
         * Starts as an empty list, so a result with no entries is empty rather than null.
         */
        public List<YSTeslaReadDataByIdModel> result = new ArrayList<>();
    }
}
