/*
 * Base observer that lets one subclass work with both Maybe and Observable sources. onSuccess is
 * forwarded to onNext, so values are handled in one place. Any error is printed and passed to
 * NetWorkErrorUtil.doAfterError. Subclasses must implement onNext, onComplete and both onSubscribe
 * overloads.
 */
package cn.selranix.youshengpad2.module.network;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;
import io.reactivex.MaybeObserver;
import io.reactivex.Observer;

import rx.SuccessObserver;
import rx.SuccessSubscription;

public abstract class RootObserver<T> implements MaybeObserver<T>, SuccessObserver<T>, Observer<T> {

    protected static void onErrorNoShow(final Throwable e) {
        e.printStackTrace();
    }

    @Override
    public abstract void onSubscribe(SuccessSubscription s);

    @Override
    public abstract void onNext(T t);

    @Override
    public void onSuccess(@NonNull T value) {
        // A Maybe ends with onSuccess and does not call onComplete, so subclasses should not count
        // on onComplete after a value.
        onNext(value);
    }

    @Override
    public void onError(@NonNull final Throwable e) {
        e.printStackTrace();
        NetWorkErrorUtil.doAfterError(e);
    }

    @Override
    public abstract void onComplete();

    @Override
    public abstract void onSubscribe(Disposable d);
}
