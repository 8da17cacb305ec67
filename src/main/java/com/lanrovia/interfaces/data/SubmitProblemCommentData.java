/*
 * Holds comment text, image URLs and a problem id. None has a default, so each starts null.
 */
package com.lanrovia.interfaces.data;

import java.util.List;

public class SubmitProblemCommentData {

    /**
     * 问题评论留言
     */
    public String content;

    /**
     * 图片地址
     */
    public List<String> image_url;

    /**
     * 问题id
     */
    public Integer problem_id;

}
