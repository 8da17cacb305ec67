/*
 * Result carrying a single UUID string in an upper-case field.
 */
package com.lanrovia.interfaces.result;

public class UuidResult
{
    public String UUID;
}
