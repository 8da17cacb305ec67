/*
 * Supplies the schedulers used for IO, UI and database work.
 */
package com.car.lanrovia.network;

import io.reactivex.schedulers.Schedulers;

import app.mainthread.MainThreadScheduler;

import io.reactivex.Scheduler;

import java.util.concurrent.Executors;

public class RxSchedulers {

    /**
     * Built only when fix1024 is true. It is created lazily under volatile double-checked locking
     * and then reused by every later call.
     */
    private static volatile Scheduler ioScheduler;

    private RxSchedulers() {
    }

    /**
     * File IO.
     */
    public static Scheduler getIo() {

        //禁用
        if (!fix1024) {
            // With fix1024 false, the shared Schedulers.io() is used and no pool is
            // created.
            return Schedulers.io();
        }


        if (ioScheduler == null) {
            synchronized (RxSchedulers.class) {
                if (ioScheduler == null) {

                    ioScheduler = Schedulers.from(Executors.newFixedThreadPool(20));//指定20个线程的线程池调度worker

                }
            }
        }
        return ioScheduler;
    }

    /**
     * UI.
     */

    public static Scheduler getUi() {
        return MainThreadScheduler.get();
    }

    /**
     * Database IO.
     */
    public static Scheduler getDatabase() {
        // Each call returns the newThread scheduler, which starts a new thread for each worker
        // instead of reusing a pool.
        return Schedulers.newThread();

    }

    /**
     * Declared after the methods but read by getIo. Nothing in this class changes it.
     */
    private static boolean fix1024 = false;
}
