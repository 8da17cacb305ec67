/*
 * Holds a list of Problem records and an is_more flag that defaults to false.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.result.model.Problem;

import java.util.List;

public class MyProblemListResult {
    public List<Problem> problem_list;
    public boolean is_more;
}
