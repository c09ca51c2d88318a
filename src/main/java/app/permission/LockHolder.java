package app.permission;

import kotlin.LazyKt;

public final class LockHolder {
    public static final LockHolder INSTANCE;

    static {
        // INSTANCE is the only thing this holder keeps.
        INSTANCE = new LockHolder();
        // The lazy lock is created here, but its holder is not kept.
        LazyKt.lazy(LockFactory.INSTANCE);
    }
}
