/*
 * Shares one fixed pool of five threads for background work; at most five submitted tasks run at
 * once and the rest wait in the queue.
 */
package app.permission;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IoExecutors {
    public static final ExecutorService ioExecutor = Executors.newFixedThreadPool(5);
    public static final IoExecutors INSTANCE = null;

    public static final ExecutorService getIoExecutor() {
        ExecutorService executor = ioExecutor;
        Intrinsics.checkNotNullExpressionValue(executor, "IO");
        return executor;
    }
}
