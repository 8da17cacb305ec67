/*
 * Wraps a non-null value in an atomic reference whose null state means disposed; subclasses supply
 * onDispose to release the value.
 */
package app.disposable;

import helpers.Preconditions;

import java.util.concurrent.atomic.AtomicReference;

abstract  class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable{

    private static final long serialVersionUID = 6537757548749041217L;

    ReferenceDisposable(T value) {
        super(Preconditions.requireNonNull(value, "value is null"));
    }

    protected abstract void onDispose(T value);

    /**
     * getAndSet lets only one of several racing callers see the value, so onDispose runs at most
     * once.
     */
    @Override
    public final void dispose() {
        if (get() != null) {
            T andSet = getAndSet(null);
            if (andSet != null) {
                this.onDispose(andSet);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
