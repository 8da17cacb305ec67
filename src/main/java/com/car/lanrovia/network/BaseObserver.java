/*
 * Adapts an RxJava Observer to a two-method listener. Each emitted item is treated as a response
 * envelope, and either its result or an error is forwarded.
 */
package com.car.lanrovia.network;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class BaseObserver<T> implements Observer<T> {
    private ObserverResponseListener listener;

    public BaseObserver(ObserverResponseListener observerOnNextListener) {
        this.listener = observerOnNextListener;
    }


    @Override
    public void onError(Throwable e) {
        listener.onError(e);
    }

    @Override
    public void onNext(T t) {
        // The cast assumes T is a BaseResponse, so any other emitted type throws
        // ClassCastException here.
        BaseResponse baseResponse = (BaseResponse) t;
        // A non-zero error code is passed to the listener's onError.
        if (baseResponse.getErrorCode() != 0) {
            listener.onError(new RuntimeException("Server error code: " + baseResponse.getErrorCode()));
            return;
        }
        listener.onNext(baseResponse.getResult());
    }

    @Override
    public void onComplete() {

    }

    /**
     * Subscription and completion are ignored, so the Disposable is not kept.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }
}
