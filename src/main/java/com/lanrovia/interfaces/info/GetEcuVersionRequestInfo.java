/*
 * One request entry: a send_instruction string and its mask.
 */
package com.lanrovia.interfaces.info;

public class GetEcuVersionRequestInfo {
    public String send_instruction;
    public String mask;
}
