/*
 * Abstract RootObserver that needs only onNext. Errors are dropped silently along with completion
 * and subscription callbacks, so a failed stream reaches the subclass only if it overrides
 * onError.
 */
package cn.selranix.youshengpad2.module.network;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

import rx.SuccessSubscription;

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
    public void onSubscribe(SuccessSubscription subscription) {
    }
}
