package disposable;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.Observer;

import queue.QueueDisposable;

/**
 * A Disposable that does nothing; INSTANCE reports being disposed already, NEVER does not.
 */
public enum EmptyDisposable implements QueueDisposable<Object> {
    /**
     * INSTANCE reports disposed and NEVER does not. dispose changes neither, so these states are
     * fixed.
     */
    INSTANCE,
    NEVER;

    /**
     * Complete the target observer with this disposable in a
     * disposed state.
     *
     * @param observer the target observer to complete
     */
    public static void complete(CompletableObserver observer) {
        // onSubscribe always comes before the terminal signal, so the observer has a disposable
        // before it completes.
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    /**
     * Complete the target observer with this disposable in a
     * disposed state.
     *
     * @param observer the target observer to complete
     */
    public static void completeMaybe(MaybeObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    /**
     * Complete the target observer with this disposable in a
     * disposed state.
     *
     * @param observer the target observer to complete
     */
    public static void completeSingle(MaybeObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    /**
     * Signal the specified throwable to the target observer.
     *
     * @param e        the throwable to signal
     * @param observer the target observer
     */
    public static void errorCompletable(Throwable e, CompletableObserver observer) {
        // The order is the same for errors: subscribe first, then onError with the given
        // throwable.
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    /**
     * Signal the specified throwable to the target observer.
     *
     * @param e        the throwable to signal
     * @param observer the target observer
     */
    public static void errorSingle(Throwable e, MaybeObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    /**
     * Signal the specified throwable to the target observer.
     *
     * @param e        the throwable to signal
     * @param observer the target observer
     */
    public static void errorObserver(Throwable e, Observer<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    @Override
    public boolean isDisposed() {
        // This is an identity check, so the answer never changes over the constant's life.
        return this == INSTANCE;
    }

    /**
     * Offering is always unsupported: throws UnsupportedOperationException.
     *
     * @param value the object to offer
     * @return this method does not return but throws
     */
    @Override
    public boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    /**
     * Keeps only bit 2 of the requested mode.
     *
     * @param mode the requested mode
     * @return the requested mode masked with 2
     */
    @Override
    public int requestFusion(int mode) {
        // Only bit 2 survives. A mode of 3 returns 2 and a mode of 1 returns 0, which refuses that
        // mode.
        return mode & 2;
    }

    /**
     * Always returns null.
     *
     * @return null, always
     */
    @Override
    public Object poll() throws Exception {
        // Together with isEmpty returning true, this acts as a queue that never holds anything.
        return null;
    }

    /**
     * Indicate emptyness by returning true every time.
     *
     * @return true, always true
     */
    @Override
    public boolean isEmpty() {
        return true;
    }

    /**
     * Clearing is a no-op.
     */
    @Override
    public void clear() {
        // deliberately no op
    }

    /**
     * No state is kept, so disposing NEVER never makes it report disposed.
     */
    @Override
    public void dispose() {
        // deliberately no op
    }
}
