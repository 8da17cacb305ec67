/*
 * Holds one device row's name, uuid and numeric test status, and maps the status to its display
 * label.
 */
package com.car.lanrovia.test.tool;

/**
 * 测试工具蓝牙设备类
 */
public class ToolDeviceItem {
    public String name = "";
    public String uuid = "";
    public int status = 4; //0 失败  1 测试成功 2 测试中 3 新蓝牙 4 未知

    public String getStatusText() {
        switch (status) {
            case 0:
                return "失败";
            case 1:
                return "测试成功";
            case 2:
                return "测试中";
            case 3:
                return "新蓝牙";
            default:
                break;
        }
        // The default status 4 and any value outside 0 to 3 fall through to this unknown label.
        return "未知";
    }
}
