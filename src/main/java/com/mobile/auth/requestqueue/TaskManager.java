/*
 * Singleton entry point that groups requests by cache key into TaskQueues held in a concurrent
 * map. Each queue removes itself from the map through its listener once all its pending tasks have
 * left.
 */
package com.mobile.auth.requestqueue;

import java.util.concurrent.ConcurrentHashMap;

public class TaskManager {

    public static volatile TaskManager instance;
    public ConcurrentHashMap<String, TaskQueue> queues = new ConcurrentHashMap<>();

    public TaskManager() {

    }

    public static TaskManager getInstance() {
        if (instance == null) {
            synchronized (TaskManager.class) {
                if (instance == null) {
                    instance = new TaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized so that finding or creating the queue for a key happens as one step; a null
     * config is ignored.
     */
    public synchronized void addRequest(RequestConfig config) {
        if (config == null) {
            return;
        }

        TaskQueue taskQueue = queues.get(config.getCacheKey());
        if (taskQueue != null) {
            taskQueue.enqueue(config);
            // Without USE_NEW, the task just joins the queue and the poll already running serves
            // it. With USE_NEW, the old poll is cancelled and the queue adopts the new config's
            // callable and strategies before rescheduling.
            if (com.mobile.auth.strategy.CallbackStrategy.USE_NEW != config.getCallbackStrategy()) {
                return;
            }
            taskQueue.cancel();
            taskQueue.setConfig(config);
        } else {
            taskQueue = new TaskQueue(config, new TaskQueue.Listener() {
                @Override
                public void onEmpty(TaskQueue queue) {
                    // 所有任务执行完毕, 清除
                    queues.remove(queue.getConfig().getCacheKey());
                }
            });
            taskQueue.enqueue(config);
            queues.put(config.getCacheKey(), taskQueue);
        }
        taskQueue.schedule();
    }

}
