/*
 * Holds one boxed flag that starts as false, so it reads false rather than null unless replaced.
 */
package com.lanrovia.interfaces.result;

public class CheckOBDConnectCarResult {
    public Boolean is_connect = false;
}
