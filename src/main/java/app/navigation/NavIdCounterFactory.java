package app.navigation;

import java.util.concurrent.atomic.AtomicLong;

public final class NavIdCounterFactory extends a0.t.c.j implements a0.t.b.a {
    public static final NavIdCounterFactory INSTANCE = new NavIdCounterFactory();

    public NavIdCounterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new AtomicLong(0L);
    }
}
