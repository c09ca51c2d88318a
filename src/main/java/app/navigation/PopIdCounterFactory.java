/*
 * Creates each navigator's own AtomicLong, starting at 0, whose values createPopDeferred writes
 * into fragment arguments as the suffix of unique tags.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.concurrent.atomic.AtomicLong;

public final class PopIdCounterFactory extends Lambda implements Function0 {
    public static final PopIdCounterFactory INSTANCE = new PopIdCounterFactory();

    public PopIdCounterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new AtomicLong(0L);
    }
}
