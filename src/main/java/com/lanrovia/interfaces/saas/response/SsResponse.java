/*
 * Generic response envelope with error code, message and typed result.
 */
package com.lanrovia.interfaces.saas.response;

import java.io.Serializable;

public class SsResponse<T> implements Serializable {
    public Integer errcode = -1; // 错误码
    public String errmsg; // 错误信息
    public T result; // 返回结果

    // errcode = 1时表示请求成功，否则请求失败
    public boolean isSuccess() {
        // errcode is unboxed for the numeric test; its -1 default reads as failure.
        return this.errcode == 1;
    }
}
