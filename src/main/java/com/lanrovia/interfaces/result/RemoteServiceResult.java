/*
 * Holds remote service details, a float price and an int purchase flag; Gson maps the snake_case
 * keys onto camelCase fields where they differ.
 */
package com.lanrovia.interfaces.result;

import com.google.gson.annotations.SerializedName;

public class RemoteServiceResult {
    @SerializedName("remote_service_info")
    public RemoteServiceInfo remoteServiceInfo;
    public float price;
    public int is_buy;

    public class RemoteServiceInfo {
        public String brand;
        public String demands;
        @SerializedName("appointment_time")
        public String appointmentTime;
        @SerializedName("wx_number")
        public String wxNumber;
        @SerializedName("contacts_mobile")
        public String contactsMobile;
        public String contacts;
        /**
         * An int, so it reads 0 when not supplied rather than null.
         */
        public int state;
    }
}
