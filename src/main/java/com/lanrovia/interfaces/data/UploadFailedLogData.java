/*
 * Failure-log payload that refers to a diagnosis record and a third-party record. It holds
 * uploaded file URLs and an error type, message and code, and every field starts empty or zero.
 */
package com.lanrovia.interfaces.data;

import java.util.ArrayList;
import java.util.List;

public class UploadFailedLogData extends BaseData {

    /**
     * 诊断功能使用记录id
     */
    public String diag_records_id = "";

    /**
     * 记录 id
     */
    public String third_app_records_id = "";

    /**
     * 七牛云文件 url
     */
    public List<String> file_url_array = new ArrayList<>();

    /**
     * 错误类型
     */
    public String error_type = "";

    /**
     * 错误描述
     */
    public String error_msg = "";

    /**
     * 错误码
     */
    public int error_code = 0;
}
