package app.disposable;

/**
 * Interface for cancelling previously-submitted work
 * <br><br>
 * 用于取消以前提交的工作的接口
 */
public interface Disposable {

    /**
     * CompositeDisposable calls this on every member when it is itself disposed.
     */
    void dispose();

    boolean isDisposed();
}
