/*
 * Data holders for error guides: a serializable list of guide ids used as a parameter, and guide
 * entries that name their child guides by id through subGuides.
 */
package com.car.cartechpro.module.operation.operationGuide.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YSLuaErrorGuideModel {


    public static class YSErrorGuideIdsParam implements Serializable {

        public List<Integer> ids;

        public YSErrorGuideIdsParam() {
            ids = new ArrayList<>();
        }
    }

    /**
     * Defaults are zero, empty strings and an empty child list, but priority starts as the string
     * "3".
     */
    public static class YSErrorGuideInfo {

        public int id;
        public int type;
        public String title;
        public String subTitle;
        public String contents;
        public String priority;
        public List<Integer> subGuides;  //子指导的ID

        public YSErrorGuideInfo() {
            this.id = 0;
            this.type = 0;
            this.title = "";
            this.subTitle = "";
            this.contents = "";
            this.priority = "3";
            this.subGuides = new ArrayList<>();
        }
    }
}
