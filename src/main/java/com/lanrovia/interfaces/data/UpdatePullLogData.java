package com.lanrovia.interfaces.data;

/**
 * 拉取日志接口
 */
public class UpdatePullLogData extends BaseData {

    /**
     * 诊断记录id
     */
    public String record_id;

    /**
     * 0 失败 1成功
     */
    public int upload_state;
}
