/*
 * Holds the device's OS channel type and its registration id.
 */
package com.lanrovia.interfaces.data;

/**
 * 上传推送设备信息接口
 */
public class PushDeviceUploadData extends BaseData{

    /**
     * 操作系统类型：1 安卓 2 ios
     */
    public int channel_type = 1;

    /**
     * regid 设备 id
     */
    public String device_regid = "1";

    /**
     * Overrides both defaults. The no-arg constructor keeps channel 1 (Android) and regid "1".
     */
    public PushDeviceUploadData(int channel_type, String device_regid) {
        this.channel_type = channel_type;
        this.device_regid = device_regid;
    }

    public PushDeviceUploadData() {
    }
}
