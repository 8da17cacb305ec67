/*
 * Holds content and url strings, both null until set.
 */
package com.lanrovia.interfaces.data;

public class FeedbackData extends BaseData {

    public String content; // 反馈内容
    public String url; // 二维码图片文件上传地址
}
