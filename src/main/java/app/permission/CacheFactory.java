package app.permission;

import a0.t.b.a;
import a0.t.c.j;

import androidx.collection.LruCache;

public final class CacheFactory extends j implements a {
    public static final CacheFactory INSTANCE = new CacheFactory();

    public CacheFactory() {
        super(0);
    }

    @Override // a0.t.b.a
    public Object invoke() {
        return new LruCache<>(5);
    }
}
