package rx;

/** An observer of a single-value request: onSubscribe first, then onSuccess with the value or onError. */
public interface SuccessObserver<T> {
    void onSubscribe(SuccessSubscription s);

    void onSuccess(T t);

    void onError(Throwable e);
}
