/*
 * Holds comments and an is_more flag; each comment has author details, text, images, a count and a
 * nested list of sub comments.
 */
package com.lanrovia.interfaces.result;

import java.util.List;

public class ProblemCommentListResult {
    public List<Comment> comment_list;
    public boolean is_more;

    /**
     * Carries fewer fields than Comment: no vip_grade, sender id, avatar or nested list.
     */
    public class SubComment {
        public String id;
        public String problem_id;
        public String send_user_name;
        public String content;
        public List<String> image_url;
        public String create_time;
    }

    public class Comment {
        public String id;
        public String problem_id;
        public String vip_grade;
        public String send_id;
        public String send_user_name;
        public String user_avatar;
        public String content;
        public List<String> image_url;
        public String create_time;
        public List<SubComment> sub_comment_list;
        /**
         * A string, so it must be parsed before doing arithmetic or numeric comparison.
         */
        public String comment_count;
    }
}
