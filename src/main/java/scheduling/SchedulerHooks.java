package scheduling;

import g9.j;

import i9.b_2;

import java.util.Objects;
import java.util.concurrent.Callable;

import k9.g_2;

public final class SchedulerHooks {

    /**
     * Volatile, so a handler stored on one thread is seen by later calls on other threads.
     */
    private static volatile g_2<Callable<j>, j> initHandler;
    private static volatile g_2<j, j> schedulerHandler;

    /**
     * Any Throwable from the handler, checked or not, goes to b_2.a and whatever that returns is
     * thrown.
     */
    static <T, R> R applyHandler(g_2<T, R> handler, T value) {
        try {
            return handler.apply(value);
        } catch (Throwable ex) {
            throw b_2.a(ex);
        }
    }

    /**
     * A handler returning null fails here with NullPointerException instead of surfacing later.
     */
    static j applyInitHandler(g_2<Callable<j>, j> handler, Callable<j> callable) {
        j scheduler = applyHandler(handler, callable);
        Objects.requireNonNull(scheduler, "Scheduler Callable returned null");
        return scheduler;
    }

    /**
     * The NullPointerException for a null result is thrown inside the try, so it also passes
     * through b_2.a.
     */
    static j callScheduler(Callable<j> provider) {
        try {
            j scheduler = provider.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            throw b_2.a(ex);
        }
    }

    /**
     * Applies the registered initialization handler, if present, to the
     * given Callable and returns the non-null Scheduler instance. If the handler is not present,
     * just calls the Callable and returns its result if it is not null.
     *
     * @param scheduler a non-null Callable that returns a non-null Scheduler
     * @return the Scheduler instance
     * @throws NullPointerException if scheduler or the result is null
     */
    public static j initScheduler(Callable<j> scheduler) {
        Objects.requireNonNull(scheduler, "scheduler == null");
        // The volatile field is read once, so the null check and the call use the same handler
        // even if it changes meanwhile.
        g_2<Callable<j>, j> f = initHandler;
        j result;
        if (f == null) {
            result = callScheduler(scheduler);
        } else {
            result = applyInitHandler(f, scheduler);
        }
        return result;
    }

    /**
     * Applies a registered handler, if present, to the given Scheduler
     * and returns a non-null Scheduler instance. If the handler is not present, the given Scheduler
     * is returned.
     *
     * @param actual the Scheduler to decorate, non-null
     * @return the Scheduler instance
     * @throws NullPointerException if actual is null
     */
    public static j decorateScheduler(j actual) {
        Objects.requireNonNull(actual, "scheduler == null");
        // Same single read as in initScheduler; with no handler the input is returned unchanged.
        g_2<j, j> f = schedulerHandler;
        if (f == null) {
            return actual;
        }
        return applyHandler(f, actual);
    }
}
