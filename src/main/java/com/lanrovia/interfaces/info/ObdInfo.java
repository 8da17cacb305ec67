/*
 * Serializable device and rights record with a nested VIN record list. Most fields are public,
 * only is_expire goes through a getter and setter, and toString prints six identity fields.
 */
package com.lanrovia.interfaces.info;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ObdInfo 蓝牙接口返回bean
 */

public class ObdInfo implements Serializable {

    public int cid;
    /**
     * OBD权限id
     */
    public int rights_id;// 0

    /**
     * OBD id
     */
    public String id;// "5",

    /**
     * OBD 状态
     */
    public int state;// 0,

    /**
     * OBDuuid
     */
    public String uuid;// "",

    /**
     * OBDMac
     */
    public String mac_path;// "",

    /**
     * 蓝牙名
     */
    public String bluetooth_name;// "",

    /**
     * 连接状态 1已连接，0未连接
     */
    public int connect_status;// 0,

    /**
     * OBD名
     */
    public String name;// "",

    /**
     * 绑定时间
     */
    public String bind_time;// "0000-00-00 00:00:00",

    /**
     * 创建时间
     */
    public String create_time;

    /**
     * OBD权限商品id
     */
    public int goods_id;// 112,

    /**
     * OBD权限过期时间
     */
    public String rights_end_time;

    /**
     * OBD权限使用车辆的数量
     */
    public int use_car_number_count;// 2

    /**
     * OBD解绑VIN--->关联车辆数量
     */
    public int use_car_number;// 3

    public int use_car_type;// 0

    /**
     * OBD五金名的简写，显示在obd详情内的别名
     */
    public String cName;

    /**
     * 权益商品返回的商品id
     */
    public int goodsId;// 239

    /**
     * 权益的商品名
     */
    public String goods_name;

    /**
     * 权益到期，1表示到期，0表示未到期
     */
    public int overdue;

    /**
     * OBD的状态，4正常5停止
     */
    public int isActivated;// 0

    /**
     * 有效天数
     */
    public int effective_days;// 0

    /**
     * 可选时间：0=无权限，1=一天，2=半个月，3=一个月，4=两个月，5=三个月，6=半年，7=一年，8=两年，9=永久权限，10=其他权限,11=其他权限
     */
    public int availableDays;// 0

    /**
     * 权益合同名
     */
    public String company_name;

    /**
     * Sits beside goods_name, just as goodsId sits beside goods_id; each pair is two separate
     * fields that hold their own values.
     */
    public String goodsName;

    /**
     * Null until assigned. CarVinRecordsInfo is an inner class, so each entry needs an enclosing
     * ObdInfo, and serializing an entry also writes that ObdInfo.
     */
    public ArrayList<CarVinRecordsInfo> rights_car_vin_records;

    /**
     * 是否过期: 1过期 0没过期
     */
    private int is_expire;

    /**
     * The private is_expire field is reachable only through this getter and the setter below.
     */
    public int getIs_expire() {
        return is_expire;
    }

    public void setIs_expire(int is_expire) {
        this.is_expire = is_expire;
    }

    /**
     * 权益车辆Vin
     */
    public class CarVinRecordsInfo implements Serializable {
        /**
         * 解绑车辆VIN
         */
        public String car_vin;
    }


    /**
     * Prints only id, uuid, mac_path, bluetooth_name, name and state, as in ObdInfo{id='5',
     * uuid='', ..., state=0}; rights, goods and time fields are left out.
     */
    @Override
    public String toString() {
        return "ObdInfo{" +
                "id='" + id + '\'' +
                ", uuid='" + uuid + '\'' +
                ", mac_path='" + mac_path + '\'' +
                ", bluetooth_name='" + bluetooth_name + '\'' +
                ", name='" + name + '\'' +
                ", state=" + state +
                '}';
    }
}
