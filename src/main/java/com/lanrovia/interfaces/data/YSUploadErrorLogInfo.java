package com.lanrovia.interfaces.data;

import java.io.Serializable;

/**
 * The default error_type 0 is none of the listed codes 101, 102 or 103.
 */
public class YSUploadErrorLogInfo implements Serializable {

    /**
     * 故障类型 101 json 格式错误 102  服务器报错 103 本地无返回内容
     */
    public Integer error_type = 0;

    /**
     * 错误描述
     */
    public String error_message = "";
}
