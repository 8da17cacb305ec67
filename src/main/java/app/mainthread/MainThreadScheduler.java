/*
 * Supplies one process-wide RxJava scheduler for the Android main looper. It is built lazily in a
 * holder class and passes through the RxAndroid hooks both at creation and on every get() call.
 */
package app.mainthread;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

import java.util.concurrent.Callable;

public final class MainThreadScheduler {
    private static final Scheduler scheduler = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() {
            return Holder.scheduler;
        }
    });

    public static Scheduler get() {
        return RxAndroidPlugins.onMainThreadScheduler(MainThreadScheduler.scheduler);
    }

    private static final class Holder {
        static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
