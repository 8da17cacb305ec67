/*
 * String constants holding the Authorization and x-access-token header names.
 */
package cn.selranix.youshengpad2.module.network;

public class NetWorkConstant {
    public static final String AUTHORIZATION = "Authorization";
    public static final String X_ACCESS_TOKEN = "x-access-token";
}
