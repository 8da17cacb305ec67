/*
 * Holds a boolean defaulting to false and a status string defaulting to "".
 */
package com.lanrovia.interfaces.result;

public class PublicTestingCheckFuncUseResult {

    public boolean is_use = false;
    public String status = "";
}
