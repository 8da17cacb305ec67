/*
 * Header-name constants. RetrofitUtils drops log lines that start with the access-token header.
 */
package com.car.lanrovia.network;

public class NetWorkConstant {
    public static final String X_ACCESS_TOKEN = "x-access-token";
    public static final String AUTHORIZATION = "Authorization";
}
