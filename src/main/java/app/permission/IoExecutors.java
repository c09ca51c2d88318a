package app.permission;

import a0.t.c.i;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IoExecutors {
    public static final ExecutorService ioExecutor = Executors.newFixedThreadPool(5);
    public static final IoExecutors INSTANCE = null;

    public static final ExecutorService getIoExecutor() {
        ExecutorService executorService = ioExecutor;
        i.c(executorService, "IO");
        return executorService;
    }
}
