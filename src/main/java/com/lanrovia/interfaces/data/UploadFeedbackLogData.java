package com.lanrovia.interfaces.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传反馈内容日志
 */
public class UploadFeedbackLogData extends BaseData {

    /**
     * 七牛云文件 url
     */
    public String file_url;


    /**
     * 七牛云文件 url 列表
     */
    public List<String> file_url_array = new ArrayList<>();
}
