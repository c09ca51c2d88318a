package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Iterator;
import java.util.List;

public final class ClearStackAction extends a0.t.c.j implements a0.t.b.l {
    public final Fragment $fragment;
    public final FragmentManager $fragmentManager;
    public final String $tag;
    public final FragmentNavigator this$0;

    @Override
    public Object R(Object params) {
        FragmentTransaction transaction = (FragmentTransaction)params;
        if (transaction != null) {
            List fragments = this.$fragmentManager.getFragments();
            a0.t.c.i.c(fragments, "fragments");
            Iterator iterator = fragments.iterator();

            while(iterator.hasNext()) {
                Fragment current = (Fragment)iterator.next();
                transaction.remove(current);
            }

            transaction.add(this.this$0.containerId, this.$fragment, this.$tag);
            transaction.setPrimaryNavigationFragment(this.$fragment);
            return a0.o.a;
        } else {
            a0.t.c.i.h("$receiver");
            throw null;
        }
    }

    public ClearStackAction(FragmentManager fragmentManager, FragmentNavigator navigator, Fragment fragment, String tag) {
        super(1);
        this.$fragmentManager = fragmentManager;
        this.this$0 = navigator;
        this.$fragment = fragment;
        this.$tag = tag;
    }
}
