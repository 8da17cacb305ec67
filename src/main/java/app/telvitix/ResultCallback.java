/*
 * Single-method callback that hands back one result of type T.
 */
package app.telvitix;

/**
 * 回调
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
