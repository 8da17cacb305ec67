/*
 * Generic response envelope with an error code, two message strings and a typed result, plus two
 * checks for the success code.
 */
package com.lanrovia.interfaces.response;

import java.io.Serializable;

public class YSResponse<T> implements Serializable {
    /**
     * Starts at -1, so a response that never sets the code fails both isSuccess and isSaasSuccess.
     */
    public Integer errcode = -1;

    public String errmsg;

    public T result;
    public String message;

    public boolean isSaasSuccess() {
        // This check expects code 1 while isSuccess expects 0; errcode is unboxed here, so it must
        // be non-null.
        return errcode == 1;
    }

    public boolean isSuccess() {
        return errcode == 0;
    }
}
