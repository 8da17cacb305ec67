/*
 * RootObserver subclass that stubs out completion and both subscription callbacks, leaving only
 * onNext to implement. Errors still go through RootObserver's logging and toast.
 */
package com.car.lanrovia.network;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import rx.SuccessSubscription;

public abstract class NextObserver<T> extends RootObserver<T> {
    public abstract void onNext(T t);



    @Override
    public void onComplete() {

    }


    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onSubscribe(SuccessSubscription s) {

    }

}
