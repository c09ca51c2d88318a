/*
 * Creates the empty ArrayMap each navigator keeps from fragment class name to the unique tags
 * registered for that class.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.util.ArrayMap;

public final class TagMapFactory extends Lambda implements Function0 {
    public static final TagMapFactory INSTANCE = new TagMapFactory();

    public TagMapFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArrayMap<>();
    }
}
