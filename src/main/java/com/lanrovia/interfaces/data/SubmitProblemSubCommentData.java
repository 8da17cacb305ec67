/*
 * Describes a reply to a comment. The type field decides whether to_id names a second-level reply
 * being answered; alongside it are the parent comment id, the text, images and the problem id.
 */
package com.lanrovia.interfaces.data;

import java.util.List;

public class SubmitProblemSubCommentData {

    /**
     * 类型: 1:回复评论留言,2:回复二级评论留言
     */
    public Integer type;

    /**
     * 一级评论留言id
     */
    public Integer problem_message_id;

    /**
     * 二级评论留言id
     */
    public Integer to_id;

    /**
     * 二级评论留言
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

    /**
     * These are the values for type. The type field itself is an Integer that starts null.
     */
    public static final int TYPE_REPLY_COMMENT = 1;

    public static final int TYPE_REPLY_SUB_COMMENT = 2;
}
