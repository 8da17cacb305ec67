package callback;

/**
 * Result of an asynchronous vehicle or engine operation: success plus the operation's own values
 * (error type, message, code, data). Implementations override the form their operation reports
 * through; onComplete and onCallback hand on to onWriteCallback, which hands on to onResult, so an
 * implementation of onWriteCallback also hears the controllers that report through onComplete.
 */
public interface OperationCallback {

    default void onResult(boolean success, Object... args) {
    }

    /** A write to the vehicle finished. */
    default void onWriteCallback(boolean success, Object... args) {
        onResult(success, args);
    }

    default void onComplete(boolean success, Object... args) {
        onWriteCallback(success, args);
    }

    default void onCallback(boolean success, Object... args) {
        onWriteCallback(success, args);
    }
}
