/*
 * Wraps one clicked push message id, which defaults to 1 when the no-arg constructor is used.
 */
package com.lanrovia.interfaces.data;

/**
 * 上报推送消息点击接口
 */
public class PushMessageClickUploadData extends BaseData{

    public int push_message_id = 1;

    public PushMessageClickUploadData(int push_message_id) {
        this.push_message_id = push_message_id;
    }

    public PushMessageClickUploadData() {
    }
}
