/*
 * Generic response envelope holding an error code, a message and a typed result. isSuccess is true
 * only when errcode is 0, which is also its value if the field is never set.
 */
package cn.selranix.youshengpad2.module.network;

public class BaseResponse<T> {
    private int errcode;
    private String errmsg;
    private T result;

    public int getErrorCode() {
        return this.errcode;
    }

    public String getMessage() {
        return this.errmsg;
    }

    public T getResult() {
        return this.result;
    }

    public boolean isSuccess() {
        return this.errcode == 0;
    }

    public void setErrorCode(int errcode) {
        this.errcode = errcode;
    }

    public void setMessage(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
