/*
 * Central place for the RxJava schedulers. getUi returns the Android main thread and getDatabase
 * returns newThread. getIo returns the standard io scheduler unless fix1024 is true. In that case
 * it lazily creates one fixed pool of 20 threads and shares it.
 */
package cn.selranix.youshengpad2.module.network;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

public class RxSchedulers {

    /**
     * When true, getIo hands out one shared 20-thread pool instead of Schedulers.io().
     */
    private static boolean fix1024 = false;

    private RxSchedulers() {
    }

    public static Scheduler getIo() {
        if (!fix1024) {
            return Schedulers.io();
        }
        // The volatile field plus the class lock ensure the pool is created only once, even when
        // several threads race on the first call.
        if (ioScheduler == null) {
            synchronized (RxSchedulers.class) {
                if (ioScheduler == null) {
                    ioScheduler = Schedulers.from(Executors.newFixedThreadPool(20));
                }
            }
        }
        return ioScheduler;
    }

    private static volatile Scheduler ioScheduler;

    public static Scheduler getUi() {
        return AndroidSchedulers.mainThread();
    }

    /**
     * Schedulers.newThread starts a fresh thread for each worker, so database work never shares a
     * thread between subscriptions.
     */
    public static Scheduler getDatabase() {
        return Schedulers.newThread();
    }
}
