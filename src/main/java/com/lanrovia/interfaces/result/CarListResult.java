/*
 * Holds counts of remaining and used known-car slots and the list of connected cars; Gson maps
 * snake_case keys onto camelCase fields where the names differ.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CarListResult extends BaseData {
    /**
     * Gson reads this from surplus_known_car_number, so renaming the Java field leaves the key
     * unchanged.
     */
    @SerializedName("surplus_known_car_number")
    public int remindCarNum;
    @SerializedName("use_known_car_number")
    public int useCarNum;
    @SerializedName("connect_car_list")
    public List<CarInfo> connectCarList;

    public CarListResult() {
    }

    /**
     * Static nested class, so it can be created without an enclosing CarListResult; connect times
     * are kept as strings, not parsed dates.
     */
    public static class CarInfo {
        public String id;
        public String car_vin;
        public String car_name;
        public int connect_times;
        @SerializedName("first_connect_time")
        public String firstConnectTime;
        @SerializedName("last_connect_time")
        public String lastConnectTime;

        public CarInfo() {
        }
    }
}
