package app.permission;

import x.h.a.b.c.o.a;

public final class CacheHolder {
    public static final a0.d cache;
    public static final CacheHolder INSTANCE;

    static {
        INSTANCE = null;
        cache = a.m1(CacheFactory.INSTANCE);
    }
}
