/*
 * Holds sub comments and an is_more flag; unlike the SubComment in ProblemCommentListResult, each
 * has a type, sender and recipient ids and names, avatar and grade.
 */
package com.lanrovia.interfaces.result;

import java.util.List;

public class ProblemSubCommentListResult {
    public List<SubComment> sub_comment_list;
    public boolean is_more;

    public class SubComment {
        public String type;
        public String id;
        public String send_id;
        public String to_id;
        public String problem_id;
        public String content;
        public String user_avatar;
        public List<String> image_url;
        public String create_time;
        public String send_user_name;
        public String to_user_name;
        public String vip_grade;
    }

}
