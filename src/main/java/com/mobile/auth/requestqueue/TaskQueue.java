/*
 * Collects the TimedTasks waiting on one cache key and runs one fetch for all of them. schedule
 * starts a PollTask that calls the callable at once, plus a delayed run after the timeout that
 * reads getResult(). Whichever dispatches hands the result to the pending tasks on their chosen
 * threads. If tasks are still pending after an expired result, the queue reschedules itself; once
 * none are left, the Listener is told.
 */
package com.mobile.auth.requestqueue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.RunnableScheduledFuture;

public class TaskQueue<T extends Expirable> {

    public interface Listener {
        void onEmpty(TaskQueue queue);
    }

    /**
     * Non-null while a poll is scheduled; schedule does nothing until cancel clears it.
     */
    public PollTask pollTask;
    public RequestConfig<T> config;
    public List<TimedTask<T>> pendingTasks;
    public Listener listener;

    public TaskQueue(RequestConfig<T> config, Listener listener) {
        this.config = config;
        pendingTasks = new ArrayList<>();
        this.listener = listener;
    }

    public static RequestConfig configOf(TaskQueue queue) {
        return queue.config;
    }

    public void cancel() {
        if (pollTask != null) {
            pollTask.cancel();
            pollTask = null;
        }
    }

    // 更新超时
    public void setTimeout(long timeout) {
        if (config != null) {
            config.setTimeout(timeout);
        }
    }

    public void setConfig(RequestConfig<T> config) {
        this.config = config;
    }

    public RequestConfig<T> getConfig() {
        return config;
    }

    public void schedule() {
        if (pollTask == null) {
            Runnable realTask = new Runnable() {
                @Override
                public void run() {
                    T result = (T) configOf(TaskQueue.this).getCallable().getResult();
                    dispatch(result);
                }
            };
            pollTask = new PollTask(realTask);
            // Only THREAD and THREAD_MAIN are accepted here; other strategies such as
            // SAME_WITH_CALLABLE throw IllegalArgumentException.
            switch (config.getThreadStrategy()) {
                case THREAD:
                    // 子线程轮检未完成的
                    ThreadManager.getInstance().schedule(pollTask);
                    // 子线程执行真实任务
                    pollTask.setFuture(ThreadManager.getInstance().scheduleDelayed(
                            realTask, config.getTimeout()));
                    break;
                case THREAD_MAIN:
                    // 主线程执行轮检未完成
                    ThreadManager.getInstance().postToMain(pollTask);
                    // 主线程执行真实任务
                    ThreadManager.getInstance().postToMainDelayed(realTask,
                            config.getTimeout());
                    break;
                default:
                    throw new IllegalArgumentException("Request Callable ThreadStrategy Illegal");
            }
        }
    }

    /**
     * Stamps the task's enqueue time first. LIST appends the task, and COVER replaces all pending
     * tasks with it. Under any other merge strategy, the task is added only when the list is
     * empty.
     */
    public synchronized void enqueue(RequestConfig<T> config) {
        config.getQueue().setEnqueueTime(System.currentTimeMillis());
        switch (config.getMergeStrategy()) {
            case LIST:
                pendingTasks.add(config.getQueue());
                break;
            case COVER:
                pendingTasks.clear();
                pendingTasks.add(config.getQueue());
                break;
        }
        if (pendingTasks.isEmpty()) {
            pendingTasks.add(config.getQueue());
        }
    }

    /**
     * Holds the queue lock, so the poll and the delayed run never interleave. Once every task is
     * delivered, the later caller finds an empty list and returns.
     */
    public synchronized void dispatch(final T result) {
        if (pendingTasks.size() <= 0) {
            return;
        }
        // Smallest elapsed time among tasks held back, used as the next delay.
        long minValidTimeout = Long.MAX_VALUE;
        ArrayList<TimedTask<T>> sameThreadTasks = new ArrayList<>(pendingTasks.size());
        Iterator<TimedTask<T>> iterator = pendingTasks.iterator();
        while (iterator.hasNext()) {
            final TimedTask<T> task = iterator.next();
            // 任务过期状态依赖外部判断
            if (result.isExpired()) {
                // 有效时间范围内的请求
                long validTimeout = System.currentTimeMillis() - task.getEnqueueTime();
                // With an expired result, a task whose time since enqueue exceeds its own timeout
                // is skipped and stays pending. For example, a task with timeout 1000 enqueued
                // 1500 ms ago stays, and the minimum becomes 1500.
                if (validTimeout > task.getTimeout()) {
                    if (minValidTimeout > validTimeout){
                        minValidTimeout = validTimeout;
                    }
                    continue;
                }
            }

            // THREAD and THREAD_MAIN hand delivery to the pool or the main thread.
            // SAME_WITH_CALLABLE tasks are delivered after the loop on this thread, still under
            // the lock.
            switch (task.getThreadStrategy()){
                case THREAD:
                    ThreadManager.getInstance().schedule(new Runnable() {
                        @Override
                        public void run() {
                            task.deliver(result);
                        }
                    });
                    break;
                case THREAD_MAIN:
                    ThreadManager.getInstance().postToMain(new Runnable() {
                        @Override
                        public void run() {
                            task.deliver(result);
                        }
                    });
                    break;
                case SAME_WITH_CALLABLE:
                    sameThreadTasks.add(task);
                    break;
            }
            iterator.remove();
        }
        for (TimedTask<T> task : sameThreadTasks) {
            task.deliver(result);
        }
        sameThreadTasks.clear();

        // Pending tasks set the shared config's timeout to that minimum. The poll then restarts at
        // once, and the delayed run fires after that many ms.
        if (!pendingTasks.isEmpty()) {
            // 更新超时
            setTimeout(minValidTimeout);
            // 存在任务未执行, 重新启动轮检, 更新超时
            cancel();
            schedule();
        } else {
            if (listener != null) {
                listener.onEmpty(this);
            }
        }
    }

    /**
     * 轮查获取数据
     *
     */
    public class PollTask implements Runnable {

        /**
         * volatile so a cancel from another thread stops a poll that has not started yet; run
         * rechecks it after call() so a late result is dropped.
         */
        public volatile boolean cancelled = false;
        public Runnable runnable = null;
        public RunnableScheduledFuture<?> future = null;

        public PollTask(Runnable realTask) {
            runnable = realTask;
        }

        /**
         * Withdraws the delayed run from the main handler and from the executor. The poll itself
         * is not removed but returns early through the cancelled flag.
         */
        public synchronized void cancel() {
            if (runnable != null){
                ThreadManager.getInstance().removeFromMain(runnable);
            }
            if (future != null){
                ThreadManager.getInstance().removeScheduled(future);
            }
            cancelled = true;
        }

        public void setFuture(RunnableScheduledFuture<?> future) {
            this.future = future;
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            // 同线程任务
            try {
                T result = (T) configOf(TaskQueue.this).getCallable().call();
                if (!cancelled) {
                    dispatch(result);
                }
            } catch (Exception e) {
                // A failing callable only prints here, leaving the delayed getResult() run to
                // dispatch.
                e.printStackTrace();
            }
        }
    }
}
