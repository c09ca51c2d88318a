package app.navigation;

import android.util.ArrayMap;

public final class PopDeferredMapFactory extends a0.t.c.j implements a0.t.b.a {
    public static final PopDeferredMapFactory INSTANCE = new PopDeferredMapFactory();

    public PopDeferredMapFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayMap<>();
    }
}
