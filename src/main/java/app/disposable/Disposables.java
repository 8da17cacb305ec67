package app.disposable;

import disposable.EmptyDisposable;

import helpers.Functions;
import helpers.Preconditions;

/**
 * Helper methods to create Disposables
 * <br><br>
 * 用于创建 Disposables 的帮助程序方法
 */
public final class Disposables {

    public static Disposable disposed(){
        return EmptyDisposable.INSTANCE;
    }

    public static Disposable emptyDisposable(){
        // Returns a new object on every call, not a shared one.
        return  fromRunnable(Functions.EMPTY_RUNNABLE);
    }

    /**
     * 将被执行的操作转换为 {@link Disposable} 接口
     * @param run {@link Runnable} 回调
     * @return {@link Disposable} 用于取消
     */
    public static Disposable fromRunnable(Runnable run){
        // Null is rejected when the Disposable is created, not later when it is disposed.
        Preconditions.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }
}
