/*
 * Abstract RootObserver whose only required method is onNext. Completion and both subscribe
 * callbacks are no-ops, and onError is not overridden here.
 */
package cn.selranix.youshengpad2.module.network;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import rx.SuccessSubscription;

public abstract class NextObserver<T> extends RootObserver<T> {
    @Override
    public void onComplete() {
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {
    }

    @Override
    public void onSubscribe(SuccessSubscription subscription) {
    }
}
