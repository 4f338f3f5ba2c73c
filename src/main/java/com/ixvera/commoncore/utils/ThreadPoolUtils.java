/*
 * Shares one cached thread pool across the app through a lazily created singleton.
 */
package com.ixvera.commoncore.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {
    private static ThreadPoolUtils sInstance;
    /**
     * A cached pool reuses idle threads and creates new ones on demand, with no fixed thread
     * limit.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public static synchronized ThreadPoolUtils newInstance() {
        if (sInstance == null) {
            sInstance = new ThreadPoolUtils();
        }
        return sInstance;
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
