/*
 * Base observer that serves both RxJava's Observer and the SuccessObserver interface. A single
 * success value is routed to onNext, and errors are only logged as warnings, so subclasses need to
 * supply just onNext.
 */
package com.car.lanrovia.network;

import androidx.annotation.NonNull;

import app.log2.LogUtils;

import io.reactivex.disposables.Disposable;

import rx.SuccessObserver;
import rx.SuccessSubscription;

import io.reactivex.Observer;

public abstract class NetWorkErrorObserver<T> implements Observer<T>, SuccessObserver<T> {
    public NetWorkErrorObserver() {
    }

    public void onSubscribe(@NonNull Disposable d) {
    }

    public abstract void onNext(T data);



    public void onError(@NonNull Throwable e) {
        LogUtils.warn("NetWorkErrorObserver", e.getMessage());
    }

    public void onComplete() {
    }


    public void onSuccess(@NonNull T t) {
        onNext(t);
    }

    public void onSubscribe(SuccessSubscription s) {
    }

}
