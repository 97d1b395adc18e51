package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Holds the shared background executor; callers rebuild it under the class lock when it is
 * absent or has no threads.
 */
public class ExecutorHolder {
    public static ThreadPoolExecutor executor;

    public static synchronized void createExecutor() {
        int cores = Runtime.getRuntime().availableProcessors();
        executor = new ThreadPoolExecutor(cores, cores * 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }
}
