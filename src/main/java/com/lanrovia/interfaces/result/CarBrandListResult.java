/*
 * Holds car brands both as a map from string keys to brand lists and as a flat tab list; each
 * brand carries its own list of mapped names.
 */
package com.lanrovia.interfaces.result;

import java.util.List;
import java.util.Map;

public class CarBrandListResult {
    public Map<String,List<Brand>> list;

    public List<Brand> tab;

    public static class MapList {
        public String name;
        public String car_brand_map_id;
    }

    public static class Brand {
        public String id;
        public String logic_id;
        public String name;
        public String icon_url;
        /**
         * Sort order is a string, so comparing it directly orders as text: "10" comes before "2".
         */
        public String sort;
        public String remark;
        /**
         * Plain boolean, false until set, unlike the string fields that start null.
         */
        public boolean selected;
        public List<MapList> map_list;

    }

    /**
     * Pairs a title with a brand list, the same shape as one entry of the map above.
     */
    public static class Small {
        public String title;

        public List<Brand> list;
    }
}
