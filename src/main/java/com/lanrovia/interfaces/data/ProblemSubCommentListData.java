/*
 * Pairs a first-level comment id with a page number; both start null.
 */
package com.lanrovia.interfaces.data;

public class ProblemSubCommentListData {

    /**
     * 一级评论留言 id
     */
    public Integer problem_message_id;

    /**
     * 页数
     */
    public Integer pages;
}
