/*
 * Holds two string flags starting as "1" and "0", which stand when nothing replaces them.
 */
package com.lanrovia.interfaces.result;

public class CheckUseTimeInfoResult {
    public String is_deduction = "1";
    public String have_time = "0";
}
