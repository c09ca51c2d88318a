package com.mobile.auth.task2;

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

    public synchronized void addRequest(RequestConfig config) {
        if (config == null) {
            return;
        }

        TaskQueue q = queues.get(config.getCacheKey());
        if (q != null) {
            q.enqueue(config);
            if (com.mobile.auth.strategy.CallbackStrategy.USE_NEW != config.getCallbackStrategy()) {
                return;
            }
            q.cancel();
            q.setConfig(config);
        } else {
            q = new TaskQueue(config, new TaskQueue.Listener() {
                @Override
                public void onEmpty(TaskQueue queue) {
                    // 所有任务执行完毕, 清除
                    queues.remove(queue.getConfig().getCacheKey());
                }
            });
            q.enqueue(config);
            queues.put(config.getCacheKey(), q);
        }
        q.schedule();
    }

}
