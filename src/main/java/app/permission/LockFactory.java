/*
 * Lazy initializer returning a new fair ReentrantLock, which grants the lock to waiting threads in
 * arrival order.
 */
package app.permission;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.concurrent.locks.ReentrantLock;

public final class LockFactory extends Lambda implements Function0 {
    public static final LockFactory INSTANCE = new LockFactory();

    public LockFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ReentrantLock(true);
    }
}
