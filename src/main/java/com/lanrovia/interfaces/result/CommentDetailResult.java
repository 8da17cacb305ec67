/*
 * Wraps a single comment with its ids, type, text, time, author details, images and grade.
 */
package com.lanrovia.interfaces.result;

import java.util.List;

public class CommentDetailResult {
    public CommentInfo comment_info;

    public class CommentInfo {
        public String id;
        public String type;
        public String problem_id;
        public String content;
        public String create_time;
        public String user_avatar;
        public String send_user_name;
        public String send_id;
        /**
         * One comment may carry several image links; the list is null until assigned.
         */
        public List<String> image_url;
        public String vip_grade;
    }
}
