package app.navigation;

import androidx.fragment.app.Fragment;

public final class RemoveFragmentAction extends a0.t.c.j implements a0.t.b.l {
    public final Fragment $fragment;

    @Override
    public Object R(Object params) {
        v.m.a.r transaction = (v.m.a.r)params;
        if (transaction != null) {
            transaction.h(this.$fragment);
            transaction.i(this.$fragment);
            return a0.o.a;
        } else {
            a0.t.c.i.h("$receiver");
            throw null;
        }
    }

    public RemoveFragmentAction(Fragment fragment) {
        super(1);
        this.$fragment = fragment;
    }
}
