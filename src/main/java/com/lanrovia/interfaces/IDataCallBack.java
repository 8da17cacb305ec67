/*
 * Generic callback that hands one value of type T to dataDidGetCallBack.
 */
package com.lanrovia.interfaces;

public interface IDataCallBack<T> {
    void dataDidGetCallBack(T data);
}
