/*
 * Holds bubble messages, each with an id, content, parameter and type; Gson reads the list from
 * the bubble_list key.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppBubbleMessageResult extends BaseData {
    @SerializedName("bubble_list")
    public List<BubbleInfo> bubbleList;

    /**
     * Non-static inner class, so creating a BubbleInfo needs an enclosing AppBubbleMessageResult.
     */
    public class BubbleInfo {
        public String id;
        public String content;
        public String parameter;
        public int type;

        public BubbleInfo() {
        }
    }

    public AppBubbleMessageResult() {
    }
}
