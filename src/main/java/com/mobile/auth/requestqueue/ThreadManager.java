/*
 * Singleton offering two places to run work: the Android main thread, through a Handler on the
 * main Looper, and a ScheduledThreadPoolExecutor. Each post or schedule has a matching remove,
 * which PollTask.cancel uses to withdraw a delayed run before it fires.
 */
package com.mobile.auth.requestqueue;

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
        // The core pool is sized to the processor count. CallerRunsPolicy runs a rejected task on
        // the submitting thread instead of throwing.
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

    public void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void postToMainDelayed(Runnable runnable, long delayed) {
        mainHandler.postDelayed(runnable, delayed);
    }

    public RunnableScheduledFuture<?> schedule(Runnable runnable) {
        return scheduleDelayed(runnable, 0);
    }

    public RunnableScheduledFuture<?> scheduleDelayed(Runnable runnable, long delayed) {
        // Negative delays are clamped to zero, so the task runs as soon as possible.
        if (delayed < 0) {
            delayed = 0;
        }
        // The cast holds because this executor returns its own scheduled tasks, which implement
        // RunnableScheduledFuture and can be passed back to removeScheduled.
        return (RunnableScheduledFuture<?>) executor.schedule(runnable, delayed, TimeUnit.MILLISECONDS);
    }

    public void removeFromMain(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    public void removeScheduled(Runnable runnable) {
        executor.remove(runnable);
    }

}
