/*
 * Holds a single string field, is_accepted, null until assigned.
 */
package com.lanrovia.interfaces.result;

public class DeductionTimesResult {
    public String is_accepted;
}
