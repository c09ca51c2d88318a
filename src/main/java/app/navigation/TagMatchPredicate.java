/*
 * Predicate for removeAll in removeTag: true when a tag list entry equals the fragment's tag as
 * the FragmentManager reports it, read afresh for each entry. A null list entry throws a
 * NullPointerException.
 */
package app.navigation;

import java.util.Objects;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class TagMatchPredicate extends Lambda implements Function1 {
    public final Fragment fragment;

    public TagMatchPredicate(Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object params) {
        String candidate = (String)params;
        if (candidate != null) {
            return Objects.equals(candidate, this.fragment.getTag());
        } else {
            throw new NullPointerException("it");
        }
    }
}
