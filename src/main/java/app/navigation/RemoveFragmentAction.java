package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public final class RemoveFragmentAction extends a0.t.c.j implements a0.t.b.l {
    public final Fragment $fragment;

    @Override
    public Object R(Object params) {
        FragmentTransaction transaction = (FragmentTransaction)params;
        if (transaction != null) {
            transaction.remove(this.$fragment);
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
