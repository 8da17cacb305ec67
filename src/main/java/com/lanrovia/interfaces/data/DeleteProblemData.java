/*
 * Holds a problem_id only; it has no inherited language field.
 */
package com.lanrovia.interfaces.data;

public class DeleteProblemData {
    public Integer problem_id;
}
