/*
 * Wraps a single Problem record, null until assigned.
 */
package com.lanrovia.interfaces.result;

import com.lanrovia.interfaces.result.model.Problem;

public class ProblemDetailResult {
    public Problem problem_info;
}
