package app.navigation;

import androidx.fragment.app.Fragment;

public final class TagMatchPredicate extends a0.t.c.j implements a0.t.b.l {
    public final Fragment $fragment;

    public TagMatchPredicate(Fragment fragment) {
        super(1);
        this.$fragment = fragment;
    }

    @Override
    public Object R(Object params) {
        String candidate = (String)params;
        if (candidate != null) {
            return a0.t.c.i.b(candidate, this.$fragment.getTag());
        } else {
            a0.t.c.i.h("it");
            throw null;
        }
    }
}
