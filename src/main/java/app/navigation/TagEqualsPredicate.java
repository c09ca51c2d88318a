/*
 * Predicate for removeAll in resetToRoot: true when a tag list entry equals the back stack entry
 * name it was built with. A null list entry throws a NullPointerException.
 */
package app.navigation;

import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TagEqualsPredicate extends Lambda implements Function1 {
    public final String tag;

    public TagEqualsPredicate(FragmentNavigator navigator, String tag) {
        super(1);
        this.tag = tag;
    }

    @Override
    public Object invoke(Object params) {
        String candidate = (String)params;
        if (candidate != null) {
            return Objects.equals(candidate, this.tag);
        } else {
            throw new NullPointerException("it");
        }
    }
}
