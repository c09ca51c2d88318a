/*
 * Transaction action used by resetToRoot: it removes every fragment the manager holds when it runs
 * and adds the given fragment to the navigator's container under the given tag. It adds no back
 * stack entry, so the new fragment is a root that getTopFragment does not match; the navigator
 * finds it through lastTag instead.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Iterator;
import java.util.List;

public final class ClearStackAction extends Lambda implements Function1 {
    public final Fragment fragment;
    public final FragmentManager fragmentManager;
    public final String tag;
    public final FragmentNavigator navigator;

    @Override
    public Object invoke(Object params) {
        FragmentTransaction transaction = (FragmentTransaction)params;
        if (transaction != null) {
            // The list is read when the action runs, after resetToRoot has already popped the back
            // stack, so it holds the fragments that are left after those pops.
            List fragments = this.fragmentManager.getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "fragments");
            Iterator iterator = fragments.iterator();

            while(iterator.hasNext()) {
                Fragment current = (Fragment)iterator.next();
                transaction.remove(current);
            }

            transaction.add(this.navigator.containerId, this.fragment, this.tag);
            transaction.setPrimaryNavigationFragment(this.fragment);
            return Unit.INSTANCE;
        } else {
            throw new NullPointerException("$receiver");
        }
    }

    public ClearStackAction(FragmentManager fragmentManager, FragmentNavigator navigator, Fragment fragment, String tag) {
        super(1);
        this.fragmentManager = fragmentManager;
        this.navigator = navigator;
        this.fragment = fragment;
        this.tag = tag;
    }
}
