/*
 * Collects appointment fields through fluent setters. Each setter assigns one field and returns
 * this, so a whole request can be filled in one chained expression.
 */
package com.lanrovia.interfaces.data;

public class AppointRemoteData extends BaseData {
    /**
     * An int, so an unset cid is 0 while the String fields stay null.
     */
    public int cid; // 车辆ID
    public String brand; //车系
    public String appointment_time; // 预约时间
    public String demands; // 技术需求 限制100字以内
    public String contacts; // 联系人
    public String wx_number; // 微信号
    public String contacts_mobile; //联系电话

    public AppointRemoteData setCid(int cid) {
        this.cid = cid;
        return this;
    }

    public AppointRemoteData setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public AppointRemoteData setAppointmentTime(String appointment_time) {
        this.appointment_time = appointment_time;
        return this;
    }

    /**
     * Stores the text exactly as given; no length check is made here.
     */
    public AppointRemoteData setDemands(String demands) {
        this.demands = demands;
        return this;
    }

    public AppointRemoteData setContacts(String contacts) {
        this.contacts = contacts;
        return this;
    }

    public AppointRemoteData setWxNumber(String wx_number) {
        this.wx_number = wx_number;
        return this;
    }

    public AppointRemoteData setContactsMobile(String contacts_mobile) {
        this.contacts_mobile = contacts_mobile;
        return this;
    }
}
