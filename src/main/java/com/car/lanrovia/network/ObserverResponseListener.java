/*
 * Callback pair that BaseObserver uses to deliver either an unwrapped result or an error.
 */
package com.car.lanrovia.network;

public interface ObserverResponseListener<T> {

    void onNext(T t);

    void onError(Throwable e);
}
