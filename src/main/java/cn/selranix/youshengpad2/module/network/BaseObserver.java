/*
 * Observer that unwraps BaseResponse emissions and forwards them to an ObserverResponseListener. A
 * zero error code passes the inner result to onNext, and stream errors go straight to the
 * listener's onError. Subscription and completion are ignored.
 */
package cn.selranix.youshengpad2.module.network;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public class BaseObserver<T> implements Observer<T> {
    private ObserverResponseListener listener;

    public BaseObserver(ObserverResponseListener observerResponseListener) {
        this.listener = observerResponseListener;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        this.listener.onError(e);
    }

    @Override
    public void onNext(T t) {
        // Each emitted item is cast to BaseResponse, so T must be a BaseResponse type or the cast
        // throws ClassCastException.
        BaseResponse baseResponse = (BaseResponse) t;
        // A nonzero error code is passed to the listener's onError.
        if (baseResponse.getErrorCode() == 0) {
            this.listener.onNext(baseResponse.getResult());
        } else {
            this.listener.onError(new RuntimeException("Server error code: " + baseResponse.getErrorCode()));
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
