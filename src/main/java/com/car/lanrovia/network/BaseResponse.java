/*
 * Generic server reply envelope holding an error code, a message and a typed result. A code of
 * zero means success, which isSuccess checks and BaseObserver relies on.
 */
package com.car.lanrovia.network;

import com.lanrovia.interfaces.IEntity;

public class BaseResponse<T> implements IEntity {

    /**
     * The field names errcode and errmsg must match the JSON keys for Gson mapping, while the
     * accessors use other names.
     */
    private int errcode;
    private String errmsg;

    private T result;

    public int getErrorCode() {
        return errcode;
    }

    public void setErrorCode(int code) {
        this.errcode = code;
    }

    public String getMessage() {
        return errmsg;
    }

    public void setMessage(String message) {
        this.errmsg = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T data) {
        this.result = data;
    }

    public boolean isSuccess() {
        return this.errcode == 0;
    }

}
