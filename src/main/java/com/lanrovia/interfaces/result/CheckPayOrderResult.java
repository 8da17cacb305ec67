/*
 * Holds one pay status string, null until assigned.
 */
package com.lanrovia.interfaces.result;

public class CheckPayOrderResult {
    public String pay_status;
}
