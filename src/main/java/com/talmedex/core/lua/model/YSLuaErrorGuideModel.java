/*
 * The outer class only nests two static types: a serializable list of int ids, and a guide entry
 * whose subGuides list holds ints.
 */
package com.talmedex.core.lua.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YSLuaErrorGuideModel {

    public static class YSErrorGuideIdsParam implements Serializable {
        public List<Integer> ids = new ArrayList();
    }

    public static class YSErrorGuideInfo {
        public int id = 0;
        public int type = 0;
        public String title = "";
        public String subTitle = "";
        public String contents = "";
        /**
         * Priority is a string defaulting to "3", unlike the other string fields, which start
         * empty.
         */
        public String priority = "3";
        public List<Integer> subGuides = new ArrayList();
    }
}
