/*
 * Mirrors PublicTestingUploadLogData field for field, except that it has no error_code. Each field
 * starts empty rather than null.
 */
package com.lanrovia.interfaces.data;

import java.util.ArrayList;
import java.util.List;

public class PublictTestingUploadLogData extends BaseData {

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
}
