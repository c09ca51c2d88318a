package app.permission;

import a0.t.b.a;
import a0.t.c.j;

import java.util.concurrent.locks.ReentrantLock;

public final class LockFactory extends j implements a {
    public static final LockFactory INSTANCE = new LockFactory();

    public LockFactory() {
        super(0);
    }

    @Override // a0.t.b.a
    public Object invoke() {
        return new ReentrantLock(true);
    }
}
