package com.talmedex.base.http;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared background pool that network and file jobs run on.
 */
public final class JobExecutor {

    private static final ExecutorService POOL = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "JobExecutor");
        t.setDaemon(true);
        return t;
    });

    private JobExecutor() {
    }

    public static ExecutorService getExecutor() {
        return POOL;
    }
}
