/*
 * Lazy initializer that builds a new androidx LruCache sized for five entries each time invoke
 * runs.
 */
package app.permission;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.collection.LruCache;

public final class CacheFactory extends Lambda implements Function0 {
    public static final CacheFactory INSTANCE = new CacheFactory();

    public CacheFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new LruCache<>(5);
    }
}
