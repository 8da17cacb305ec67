/*
 * Callback pair that receives either a result or an error, as BaseObserver delivers them.
 */
package cn.selranix.youshengpad2.module.network;

public interface ObserverResponseListener<T> {
    void onError(Throwable e);

    void onNext(T t);
}
