/*
 * Describes an error-log upload tied to one public-testing function record. It holds file URLs, an
 * error type, a message and a numeric code, which start as empty or zero.
 */
package com.lanrovia.interfaces.data;

import java.util.ArrayList;
import java.util.List;

public class PublicTestingUploadLogData extends BaseData {

    public String public_testing_func_records_id = "";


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
