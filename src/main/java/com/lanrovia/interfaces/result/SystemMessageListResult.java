package com.lanrovia.interfaces.result;

import java.util.List;

public class SystemMessageListResult
{
    /**
     * "content": "content",
     * "create_time": "create_time",
     * "id": "id",
     * "parameter": "parameter",
     * "type": "type",
     * "image_url": [
     * "image_url",
     * "image_url",
     * "image_url"
     * ]
     */
    public List<SystemMessage> message_list;
    /**
     * is_more tells whether further messages remain beyond this page of message_list.
     */
    public boolean is_more;

    public class SystemMessage {
        public String content;
        public String create_time;
        public String id;
        public String parameter;
        public String type;
        /**
         * A message may carry several images, so image_url is a list.
         */
        public List<String> image_url;
    }
}
