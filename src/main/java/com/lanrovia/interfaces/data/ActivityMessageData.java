/*
 * Holds a message_id; setMessageId returns this, so it can be chained after construction.
 */
package com.lanrovia.interfaces.data;

public class ActivityMessageData extends BaseData {
    public String message_id;

    public ActivityMessageData setMessageId(String message_id) {
        this.message_id = message_id;
        return this;
    }

}
