package app.permission;

import x.h.a.b.c.o.a;

public final class LockHolder {
    public static final LockHolder INSTANCE;

    static {
        LockHolder lockHolder = new LockHolder();
        INSTANCE = lockHolder;
        // The lazy lock is created here, but its holder is not kept.
        a.m1(LockFactory.INSTANCE);
    }
}
