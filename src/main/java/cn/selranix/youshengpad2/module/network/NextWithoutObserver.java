package cn.selranix.youshengpad2.module.network;

import androidx.annotation.NonNull;

import app.disposable.Disposable;

import streams.Subscription;

/**
 * Like NextObserver, but onError also does nothing, so failures reach no one.
 */
public abstract class NextWithoutObserver<T> extends RootObserver<T> {
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NonNull Throwable e) {
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
    }

    @Override
    public void onSubscribe(Subscription subscription) {
    }
}
