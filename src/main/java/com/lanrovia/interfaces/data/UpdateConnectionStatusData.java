package com.lanrovia.interfaces.data;

/**
 * 更新记录使用情况
 */
public class UpdateConnectionStatusData {

    /**
     * 新接口用
     */
    public Integer id;

    /**
     * 当前时间
     */
    public String current_time;

    /**
     * 远程框id
     */
    public String remote_id;

    /**
     * obd蓝牙串口流密码 查看默认密码
     */
    public String password;

    /**
     * obd设备id
     */
    public String obd_uuid;
}
