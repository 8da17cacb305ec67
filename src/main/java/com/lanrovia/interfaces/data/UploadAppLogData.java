package com.lanrovia.interfaces.data;

/**
 * 上传APP日志接口
 */
public class UploadAppLogData extends BaseData {

    /**
     * 日志内容
     */
    public String content;

}
