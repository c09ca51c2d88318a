package app.permission;

import x.h.a.b.c.o.a;

public final class CacheHolder {
    public static final kotlin.Lazy cache;
    public static final CacheHolder INSTANCE;

    static {
        INSTANCE = null;
        cache = a.m1(CacheFactory.INSTANCE);
    }
}
