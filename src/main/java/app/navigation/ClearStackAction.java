package app.navigation;

import androidx.fragment.app.Fragment;

import java.util.Iterator;
import java.util.List;

public final class ClearStackAction extends a0.t.c.j implements a0.t.b.l {
    public final Fragment $fragment;
    public final v.m.a.i $fragmentManager;
    public final String $tag;
    public final FragmentNavigator this$0;

    @Override
    public Object R(Object params) {
        v.m.a.r transaction = (v.m.a.r)params;
        if (transaction != null) {
            List fragments = this.$fragmentManager.h();
            a0.t.c.i.c(fragments, "fragments");
            Iterator iterator = fragments.iterator();

            while(iterator.hasNext()) {
                Fragment current = (Fragment)iterator.next();
                transaction.h(current);
                transaction.i(current);
            }

            transaction.g(this.this$0.containerId, this.$fragment, this.$tag, 1);
            transaction.k(this.$fragment);
            return a0.o.a;
        } else {
            a0.t.c.i.h("$receiver");
            throw null;
        }
    }

    public ClearStackAction(v.m.a.i fragmentManager, FragmentNavigator navigator, Fragment fragment, String tag) {
        super(1);
        this.$fragmentManager = fragmentManager;
        this.this$0 = navigator;
        this.$fragment = fragment;
        this.$tag = tag;
    }
}
