package cn.selranix.youshengpad2.module.network;

import androidx.annotation.NonNull;

import io.reactivex.s_2;
import io.reactivex.v_2;

import yb.b_2;
import yb.c_2;

/**
 * A single value delivered by onSuccess is forwarded to onNext, so subclasses handle results in
 * one place.
 */
public abstract class RootObserver<T> implements s_2<T>, b_2<T>, v_2<T> {

    /**
     * Prints only the trace and skips NetWorkErrorUtil.
     */
    protected static void onErrorNoShow(final Throwable e) {
        e.printStackTrace();
    }

    @Override
    public abstract void onSubscribe(c_2 s);

    @Override
    public abstract void onNext(T t);

    @Override
    public void onSuccess(@NonNull T value) {
        onNext(value);
    }

    /**
     * The default handling prints the trace and then passes the error to NetWorkErrorUtil.
     * Overriding replaces both steps.
     */
    @Override
    public void onError(@NonNull final Throwable e) {
        e.printStackTrace();
        NetWorkErrorUtil.doAfterError(e);
    }

    @Override
    public abstract void onComplete();

    @Override
    public abstract void onSubscribe(j8.b_2 d);
}
