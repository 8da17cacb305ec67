package com.lanrovia.interfaces.data;

/**
 * 更新记录使用情况
 */
public class UpdateConnectionStatusCallbackData {

    /**
     * 返回当前业务使用的编号
     */
    public Integer id;

    /**
     * 0 失败 1成功
     */
    public Integer status;
}
