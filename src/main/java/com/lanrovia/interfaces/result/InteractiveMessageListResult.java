/*
 * Holds interaction messages and an is_more flag; each message has a string type matched against
 * the three constants, plus sender, recipient, images and a linked interaction.
 */
package com.lanrovia.interfaces.result;

import java.util.List;

public class InteractiveMessageListResult {
    public List<InteractiveMessage> message_list;
    public boolean is_more;

    public class InteractiveMessage {
        //0是提问，1是评论，2是回复
        public final static String TYPE_PROBLEM_DETAIL = "0";
        /**
         * type is a String, so compare it to these constants with equals, not ==.
         */
        public final static String TYPE_COMMENT_DETAIL = "1";
        public final static String TYPE_SUB_COMMENT_DETAIL = "2";
        public String id;
        public String type;
        public String problem_id;
        public String to_id;
        public String send_id;
        public List<String> interaction_image_url;
        public String create_time;
        public String content;
        public String send_user_name;
        public String to_user_name;
        public List<String> image_url;
        public String interaction_id;
        public String interaction_content;
    }
}
