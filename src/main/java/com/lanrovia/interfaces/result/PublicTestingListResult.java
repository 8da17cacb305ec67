/*
 * Holds a list of functions and a boxed is_more flag that Gson reads from the is_more key and that
 * stays null when absent.
 */
package com.lanrovia.interfaces.result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PublicTestingListResult {
    @SerializedName("is_more")
    public Boolean isMore;

    public List<FuncInfo> func_list;

    public class FuncInfo {
        public String func_group_id;
        public String car_brand_name;
        public String func_group_name;
        public String car_model_name;
        public String func_name;
        public String sub_func_name;
        /**
         * Counts and limits are strings, so they need parsing before any numeric comparison.
         */
        public String car_count;
        public String limit_count;
        public String id;
    }
}
