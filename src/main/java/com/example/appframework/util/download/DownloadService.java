/*
 * Process-wide singleton wrapping a fixed pool of three threads; execute queues each runnable, so
 * at most three run at once and the rest wait.
 */
package com.example.appframework.util.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 下载线程池
 */
public class DownloadService {

    private static final DownloadService INSTANCE = new DownloadService();

    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3);

    private DownloadService() {
    }

    public static DownloadService getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
