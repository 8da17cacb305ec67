/*
 * Abstract base for request observers that implements both Observer and SuccessObserver. A single
 * success value is routed to onNext. The default onError logs the throwable, then shows the
 * generic failure toast.
 */
package com.car.lanrovia.network;

import androidx.annotation.NonNull;

import app.log2.LogUtils;

import io.reactivex.disposables.Disposable;

import rx.SuccessObserver;
import rx.SuccessSubscription;

import io.reactivex.Observer;

public abstract class RootObserver<T> implements Observer<T>, SuccessObserver<T> {
    public RootObserver() {
    }

    public abstract void onSubscribe(Disposable d);

    public abstract void onNext(T data);


    public void onError(@NonNull Throwable e) {
        onErrorNoShow(e);
        NetWorkErrorUtil.doAfterError(e);
    }

    /**
     * This is static, so subclasses can log an error without showing the toast.
     */
    protected static void onErrorNoShow(Throwable e) {
        LogUtils.error("Error", e);
    }

    public abstract void onComplete();


    public void onSuccess(@NonNull T t) {
        onNext(t);
    }

    @Override
    abstract public void onSubscribe(SuccessSubscription s);
}
