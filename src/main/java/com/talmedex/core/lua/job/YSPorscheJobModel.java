/*
 * Request and result shapes for a maintenance-setting job: the param names one module by addresses
 * and security access plus a date and group and item ids, and the result holds a boxed Boolean.
 */
package com.talmedex.core.lua.job;

import com.talmedex.core.lua.job.base.YSJobParam;
import com.talmedex.core.lua.job.base.YSJobResult;

public class YSPorscheJobModel {


    /*******YSPorscheSetMaintanceJobKey*******/
    public static class YSPorscheSetMaintanceJobParam extends YSJobParam {


        public  String sendAddr;
        public  String recievedAddr;
        /**
         * No initializer, so moduleSecurityAcc is null while year, month and day start at 0.
         */
        public Integer moduleSecurityAcc;
        public Integer year = 0;
        public Integer month = 0;
        public Integer day = 0;
        public String maintanceGroupId = "";
        public String maintanceId = "";

    }

    public static class YSPorscheSetMaintanceJobResult extends YSJobResult {

        public Boolean result;
    }
}
