/*
 * Holds a problem_id; it does not extend BaseData, so it carries no language.
 */
package com.lanrovia.interfaces.data;

public class CollectProblemData {
    public Integer problem_id;
}
