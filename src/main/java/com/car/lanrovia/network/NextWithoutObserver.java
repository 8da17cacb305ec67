/*
 * Same as NextObserver, except that onError is also empty, so failures are neither logged nor
 * shown to the user.
 */
package com.car.lanrovia.network;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import rx.SuccessSubscription;

public abstract class NextWithoutObserver<T> extends RootObserver<T> {

    public abstract void onNext(T t);



    @Override
    public void onComplete() {

    }


    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    /**
     * Overrides RootObserver.onError, which would otherwise log the error and show a toast.
     */
    @Override
    public void onError(@NonNull Throwable e) {

    }


    @Override
    public void onSubscribe(SuccessSubscription s) {

    }

}
