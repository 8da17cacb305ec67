/*
 * Runs RxJava work on an Android Handler's thread. Each Runnable first passes the RxJava schedule
 * hook, is wrapped in a ScheduledRunnable, and is posted as a delayed Message. Direct scheduling
 * posts untagged messages. Each worker tags its messages with itself, so disposing the worker
 * drops all of them in one sweep. The async flag marks every posted message asynchronous, so
 * synchronous barriers on the looper do not hold it back.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

final class HandlerScheduler extends Scheduler {
    private final Handler handler;
    private final boolean async;

    HandlerScheduler(final Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    @Override
    public Disposable scheduleDirect(final Runnable run, final long delay, final TimeUnit unit) {
        Objects.requireNonNull(run, "run == null");
        Objects.requireNonNull(unit, "unit == null");
        // Hooks installed through RxJavaPlugins see the task here and may wrap it before it goes
        // into the ScheduledRunnable.
        final Runnable decorated = RxJavaPlugins.onSchedule(run);
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, decorated);
        Message message = Message.obtain(handler, scheduled);
        if (async) {
            message.setAsynchronous(true);
        }

        // The delay converts to whole milliseconds, so 1500 microseconds becomes 1 ms; Android
        // treats a negative delay as zero.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }

    private static final class ScheduledRunnable implements Runnable, Disposable {
        private final Handler handler;
        private final Runnable delegate;
        private volatile boolean disposed;

        ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void dispose() {
            // Removal matches this ScheduledRunnable as the message callback, so only a task still
            // queued is cancelled; one already running finishes.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                // Failures go to the global RxJava error handler instead of escaping into the
                // Handler's message dispatch.
                RxJavaPlugins.onError(t);
            }
        }
    }

    private static final class HandlerWorker extends Worker {
        private final Handler handler;
        private final boolean async;
        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            Objects.requireNonNull(run, "run == null");
            Objects.requireNonNull(unit, "unit == null");
            if (disposed) {
                return Disposables.disposed();
            }
            Runnable decorated = RxJavaPlugins.onSchedule(run);
            ScheduledRunnable scheduled = new ScheduledRunnable(handler, decorated);
            Message message = Message.obtain(handler, scheduled);
            // The worker is the message token so dispose() can remove all of its messages
            message.obj = this;
            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // This second check catches a dispose() that ran between the first check and the send,
            // whose token sweep may have missed this message, so the message is removed here.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            // The flag is set before the sweep, so a concurrent schedule() either sees it up front
            // or removes its own message at the re-check.
            disposed = true;
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
