/*
 * Runs each submitted Runnable on one shared cached pool, which reuses idle threads and starts new
 * ones when all of them are busy.
 */
package com.quatatia.kaw.wzjzn.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void threadPool(Runnable runnable) {
        POOL.execute(runnable);
    }
}
