// Stands in for the executor helper the app imports from ConnectSDK's package
// (com.connectsdk.etc.helper.ThreadPoolHelper); ConnectSDK itself has no such class.
package com.connectsdk.etc.helper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Makes executors for background work (loading media lists, the input redirect).
 */
public final class ThreadPoolHelper {
    private ThreadPoolHelper() {
    }

    /**
     * A new pool: threads are made as tasks come and end after 60 s idle; they are daemons, so
     * they never keep the process alive.
     */
    public static ExecutorService generateExecutor() {
        return Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "ThreadPoolHelper");
            thread.setDaemon(true);
            return thread;
        });
    }
}
