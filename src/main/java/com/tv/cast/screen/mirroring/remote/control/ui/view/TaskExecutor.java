/*
 * Every task goes to one shared background thread and runs there in the order it was submitted.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs tasks off the calling thread.
 */
public final class TaskExecutor {
    /**
     * One thread, so a slow task holds back all that follow.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
