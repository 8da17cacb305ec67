/*
 * Holds a single string field, is_accepted, which stays null until assigned.
 */
package com.lanrovia.interfaces.result;

public class AuthenticationResult {
    public String is_accepted;
}
