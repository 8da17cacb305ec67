/*
 * Result carrying a single openid string.
 */
package com.lanrovia.interfaces.result;

public class WeChatOpenIdResult {
    public String openid;
}
