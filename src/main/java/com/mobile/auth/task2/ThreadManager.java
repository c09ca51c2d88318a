package com.mobile.auth.task2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {

    public Handler mainHandler = null;
    public static volatile ThreadManager instance;
    public ScheduledThreadPoolExecutor executor = null;

    public ThreadManager() {
        mainHandler = new Handler(Looper.getMainLooper());
        executor = new ScheduledThreadPoolExecutor(
                Runtime.getRuntime().availableProcessors(),
                new ThreadPoolExecutor.CallerRunsPolicy());
    }

    public static ThreadManager getInstance() {
        if (instance == null) {
            synchronized (ThreadManager.class) {
                if (instance == null) {
                    instance = new ThreadManager();
                }
            }
        }
        return instance;
    }

    public void postToMain(Runnable r) {
        mainHandler.post(r);
    }

    public void postToMainDelayed(Runnable r, long delayed) {
        mainHandler.postDelayed(r, delayed);
    }

    public RunnableScheduledFuture<?> schedule(Runnable r) {
        return scheduleDelayed(r, 0);
    }

    public RunnableScheduledFuture<?> scheduleDelayed(Runnable r, long delayed) {
        if (delayed < 0) {
            delayed = 0;
        }
        return (RunnableScheduledFuture<?>) executor.schedule(r, delayed, TimeUnit.MILLISECONDS);
    }

    public void removeFromMain(Runnable r) {
        mainHandler.removeCallbacks(r);
    }

    public void removeScheduled(Runnable r) {
        executor.remove(r);
    }

}
