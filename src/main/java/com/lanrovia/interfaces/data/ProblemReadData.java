/*
 * Holds one public problem id field, which defaults to null.
 */
package com.lanrovia.interfaces.data;

public class ProblemReadData {

    /**
     * 问题id
     */
    public Integer problem_id;
}
