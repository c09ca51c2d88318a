/*
 * Supplies the single AtomicLong, starting at 0, that FragmentNavigator's static lazy uses to
 * number navigator log tags across the process.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import java.util.concurrent.atomic.AtomicLong;

public final class NavIdCounterFactory extends Lambda implements Function0 {
    public static final NavIdCounterFactory INSTANCE = new NavIdCounterFactory();

    public NavIdCounterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new AtomicLong(0L);
    }
}
