/*
 * Holds a three-level tree of brands, each with platforms, each with car types; every level keeps
 * its own sort value as a string.
 */
package com.lanrovia.interfaces.result;

import java.util.List;

public class CarBrandPlatformListResult {
    public List<Brand> brand_list;

    /**
     * The inner classes are non-static, so instances at every level are tied to an enclosing
     * CarBrandPlatformListResult.
     */
    public class Brand {
        public String id;
        public String name;
        public String logic_id;
        public String remark;
        public String sort;
        public List<Platform> platform_list;
    }

    public class Platform {
        public String id;
        public String name;
        /**
         * A string, so sorting by it compares text: "10" sorts before "2" unless parsed to a
         * number first.
         */
        public String platform_sort;
        public List<CarType> car_type_list;
    }

    public class CarType {
        public String id;
        public String style_name;
        public String chassis_code;
        public String car_type_sort;
        public String style_remark;
    }
}
