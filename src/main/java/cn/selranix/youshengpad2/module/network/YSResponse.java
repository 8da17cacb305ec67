/*
 * Generic server reply: a message, a result payload and an errcode that decides success.
 */
package cn.selranix.youshengpad2.module.network;

import java.io.Serializable;

public class YSResponse<T> implements Serializable {

    public String message;
    /**
     * The default of -1 makes a reply with no errcode neither kind of success. A null errcode
     * would make the checks below throw on unboxing.
     */
    public Integer errcode = -1;
    public T result;

    /**
     * 业务是否成功
     *
     * @return errcode 为 0 时成功
     */
    public boolean isSuccess() {
        if (errcode == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This is success on errcode 1, separate from isSuccess, which checks for 0.
     */
    public boolean isSaasSuccess() {
        if (errcode == 1) {
            return true;
        } else {
            return false;
        }
    }
}
