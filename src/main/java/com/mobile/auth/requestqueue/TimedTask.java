/*
 * One caller waiting on a request. It records when it was queued, how long an expired result may
 * still reach it, and which thread runs deliver; TaskQueue.dispatch reads all three.
 */
package com.mobile.auth.requestqueue;

/**
 * Use: 超时任务
 */
public abstract class TimedTask<T extends Expirable> {

    /**
     * 执行任务的线程
     */
    public com.mobile.auth.strategy.ThreadStrategy threadStrategy = null;

    /**
     * 任务入队时间
     */
    public long enqueueTime = 0;

    /**
     * 超时时间
     */
    public long timeout = 0;

    public TimedTask(com.mobile.auth.strategy.ThreadStrategy threadStrategy, long timeout) {
        this.threadStrategy = threadStrategy;
        this.timeout = timeout;
    }

    /**
     * 获取当前Task入队时间
     * @return 当前Task入队时间(ms)
     */
    public long getEnqueueTime() {
        return enqueueTime;
    }

    /**
     * 设置当前Task入队时间
     * @param time 当前Task入队时间(ms)
     */
    public void setEnqueueTime(long time) {
        this.enqueueTime = time;
    }

    /**
     * Invoked after the task leaves the queue, on the thread chosen by threadStrategy.
     */
    public abstract void deliver(T result);

    public long getTimeout() {
        return timeout;
    }

    public com.mobile.auth.strategy.ThreadStrategy getThreadStrategy() {
        return threadStrategy;
    }

}
