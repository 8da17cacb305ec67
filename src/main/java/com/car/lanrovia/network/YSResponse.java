/*
 * Response envelope whose errcode defaults to -1. A reply without that field counts as success for
 * neither isSuccess, which expects 0, nor isSaasSuccess, which expects 1.
 */
package com.car.lanrovia.network;

import com.lanrovia.interfaces.IEntity;

import java.io.Serializable;

public class YSResponse<T> implements Serializable, IEntity {
    public T result;
    public Integer errcode = -1;
    public String errmsg;

    public boolean isSaasSuccess() {
        return errcode == 1;
    }

    public boolean isSuccess() {
        return errcode == 0;
    }
}
