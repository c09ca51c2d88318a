/*
 * Transaction action that only removes the given fragment; popFragmentWithResult uses it when no
 * back stack entry carries the fragment's tag. It adds no back stack entry and leaves committing
 * to performTransaction.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public final class RemoveFragmentAction extends Lambda implements Function1 {
    public final Fragment fragment;

    @Override
    public Object invoke(Object params) {
        FragmentTransaction transaction = (FragmentTransaction)params;
        if (transaction != null) {
            transaction.remove(this.fragment);
            return Unit.INSTANCE;
        } else {
            throw new NullPointerException("$receiver");
        }
    }

    public RemoveFragmentAction(Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
