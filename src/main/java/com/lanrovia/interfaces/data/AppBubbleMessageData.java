/*
 * Holds message_id and cid; no no-arg constructor is declared, so callers must pick one of the two
 * below.
 */
package com.lanrovia.interfaces.data;

public class AppBubbleMessageData extends BaseData {

    public int message_id;
    public String cid;
    public AppBubbleMessageData(int message_id, String cid){
        this.message_id = message_id;
        this.cid = cid;
    }
    /**
     * Leaves message_id at its default of 0.
     */
    public AppBubbleMessageData(String cid){
        this.cid = cid;
    }
}
