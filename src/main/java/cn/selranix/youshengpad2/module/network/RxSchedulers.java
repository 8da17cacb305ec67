package cn.selranix.youshengpad2.module.network;

import aa.a_2;

import io.reactivex.Scheduler;

import java.util.concurrent.Executors;

public class RxSchedulers {

    /**
     * When true, getIo hands out one shared 20-thread pool instead of a_2.c().
     */
    private static boolean fix1024 = false;

    private RxSchedulers() {
    }

    public static Scheduler getIo() {
        if (!fix1024) {
            return a_2.c();
        }
        // ioScheduler is volatile, so a thread that skips the lock still sees the fully built
        // scheduler.
        if (ioScheduler == null) {
            synchronized (RxSchedulers.class) {
                if (ioScheduler == null) {
                    ioScheduler = a_2.b(Executors.newFixedThreadPool(20));
                }
            }
        }
        return ioScheduler;
    }

    private static volatile Scheduler ioScheduler;

    public static Scheduler getUi() {
        return i8.a_2.a();
    }

    public static Scheduler getDatabase() {
        return a_2.d();
    }
}
