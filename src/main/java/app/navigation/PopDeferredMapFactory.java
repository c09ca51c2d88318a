/*
 * Creates the empty ArrayMap each FragmentNavigator keeps from unique fragment tag to the
 * CompletableDeferred that is completed when that fragment is popped.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.util.ArrayMap;

public final class PopDeferredMapFactory extends Lambda implements Function0 {
    public static final PopDeferredMapFactory INSTANCE = new PopDeferredMapFactory();

    public PopDeferredMapFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayMap<>();
    }
}
