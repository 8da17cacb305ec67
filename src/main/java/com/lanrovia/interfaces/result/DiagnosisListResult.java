/*
 * Groups diagnosis data into five lists of YSFunction and three CarModelInfo blocks, each block
 * holding ids, flags and a list of car models.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.result.model.YSFunction;

import java.util.List;

public class DiagnosisListResult {
    public List<YSFunction> homepage_function_list;

    public List<YSFunction> maintenance_list;
    public List<YSFunction> extra_list;
    /**
     * Despite the _list suffix, this field and the other two CarModelInfo fields each hold one
     * object, with the models inside its list field.
     */
    public CarModelInfo hardware_list;
    public CarModelInfo internal_list;
    public List<YSFunction> fault_diagnosis_list;
    public CarModelInfo activation_list;
    public List<YSFunction> special_func_list;

    public static class CarModel {
        public String car_model;
        public String series_icon_url;
        public int project_tag;
        public String project_tag_name;

    }

    /**
     * Ids and flags here are ints, so absent values read as 0 rather than null.
     */
    public static class CarModelInfo {
        public int project_tag;
        public int body_id;
        public String name;
        public int id;
        public int is_use;
        public int rights_package;
        public int func_group_id;
        public int func_logic_id;
        public String func_logic_name;
        public List<CarModel> list;
    }
}
