/*
 * Holds a boxed status code and a boxed flag, both null when not supplied.
 */
package com.lanrovia.interfaces.result;

public class CheckFunctionCanUseResult {
    public Integer status;
    public Boolean is_user;
}
