/*
 * Holds one problem id as a public Integer, null until assigned.
 */
package com.lanrovia.interfaces.data;

public class ProblemDetailData {

    /**
     * 问题id
     */
    public Integer problem_id;
}
