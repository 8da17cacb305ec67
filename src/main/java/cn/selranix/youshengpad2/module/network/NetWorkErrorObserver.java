/*
 * Abstract observer that works both as an RxJava Observer and as a SuccessObserver. Subclasses
 * implement onNext, and onSuccess forwards to it. Errors are only logged at warn level with the
 * throwable's message, and completion and both subscribe callbacks do nothing.
 */
package cn.selranix.youshengpad2.module.network;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;
import app.log2.LogUtils;

import io.reactivex.Observer;

import rx.SuccessObserver;
import rx.SuccessSubscription;

public abstract class NetWorkErrorObserver<T> implements Observer<T>, SuccessObserver<T> {
    @Override
    public void onComplete() {
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
    }

    @Override
    public void onSuccess(@NonNull T t) {
        onNext(t);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        LogUtils.warn("NetWorkErrorObserver", e.getMessage());
    }

    @Override
    public void onSubscribe(SuccessSubscription subscription) {
    }
}
