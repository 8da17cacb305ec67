package disposable;

import app.disposable.Disposable;

/**
 * Receives a disposable.
 */
public interface DisposableConsumer {
    /**
     * Accepts the given disposable.
     *
     * @param d the disposable received
     */
    void accept(Disposable d);
}
