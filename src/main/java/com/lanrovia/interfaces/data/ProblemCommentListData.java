/*
 * Holds nullable problem_id and pages, with no inherited language field.
 */
package com.lanrovia.interfaces.data;

public class ProblemCommentListData {
    public Integer problem_id; // 问题ID
    public Integer pages; // 评论页
}
