/*
 * Holds one process-wide LruCache, built by CacheFactory on first access.
 */
package app.permission;

import kotlin.LazyKt;

public final class CacheHolder {
    public static final kotlin.Lazy cache;
    public static final CacheHolder INSTANCE;

    static {
        INSTANCE = null;
        cache = LazyKt.lazy(CacheFactory.INSTANCE);
    }
}
