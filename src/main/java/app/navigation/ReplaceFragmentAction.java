/*
 * Transaction action behind replaceFragment: it computes the fragment's unique tag, records it in
 * the navigator's tag map, optionally adds a back stack entry named by that tag, applies
 * animations and replaces whatever is in the navigator's container. The fragment must already
 * carry its pop id in its arguments, because the tag is read from them here.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.res.AnimRes;

public final class ReplaceFragmentAction extends Lambda implements Function1 {
    public final FragmentNavigator navigator;
    public final Fragment fragment;
    public final boolean addToStack;
    public final NavigationTransition transition;

    @Override
    public Object invoke(Object params) {
        FragmentTransaction transaction = (FragmentTransaction)params;
        if (transaction != null) {
            // Tag and back stack entry name are the same string, which lets popFragmentWithResult
            // and getTopFragment match entries to fragments.
            String fragmentTag = this.navigator.uniqueTagOf(this.fragment);
            this.navigator.registerTag(this.fragment);
            if (this.addToStack) {
                FragmentNavigator.addToBackStack(this.navigator, transaction, fragmentTag);
            }

            NavigationTransition requested = transition;
            NavigationTransition applied = requested;
            // A null transition falls back to the AnimRes slide set rather than to no animation.
            if (requested == null) {
                applied = new NavigationTransition(AnimRes.slide_in_right, AnimRes.slide_out_left, AnimRes.slide_in_left, AnimRes.slide_out_right);
            }

            transaction.setCustomAnimations(applied.enterAnim, applied.exitAnim, applied.popEnterAnim, applied.popExitAnim);
            int containerId = this.navigator.containerId;
            // A container id of 0 is rejected with IllegalArgumentException before replace is
            // called.
            if (containerId == 0) {
                throw new IllegalArgumentException("Must use non-zero containerViewId");
            }
            transaction.replace(containerId, this.fragment, fragmentTag);
            return Unit.INSTANCE;
        } else {
            throw new NullPointerException("$receiver");
        }
    }

    public ReplaceFragmentAction(FragmentNavigator navigator, Fragment fragment, boolean addToStack, NavigationTransition transition) {
        super(1);
        this.navigator = navigator;
        this.fragment = fragment;
        this.addToStack = addToStack;
        this.transition = transition;
    }
}
