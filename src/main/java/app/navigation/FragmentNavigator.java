/*
 * Runs fragment navigation in one container of a FragmentManager and returns a CompletableDeferred
 * for each fragment or dialog it shows, completed when that fragment is popped, reset away or its
 * dialog is completed. createPopDeferred must run first for each fragment: it writes a fresh pop
 * id into the fragment's arguments, and uniqueTagOf builds the tag "<class name>_<id>" from it.
 * That tag is used as fragment tag, back stack entry name and key for the pending result. Two
 * lazily built maps hold the shared state: class name to registered tags, and tag to pending
 * deferred. Additions and removals are Function1 actions that performTransaction applies to a new
 * transaction and then executes at once, while pops go straight to popBackStackImmediate.
 */
package app.navigation;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Lazy;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

public class FragmentNavigator implements NavigatorApi, BackHandler {
    public static final FragmentNavigator.Companion Companion;
    /**
     * Shared by every FragmentNavigator in the process, so each instance gets a distinct log tag:
     * the first one built is NAVIGATOR0, the next NAVIGATOR1.
     */
    public static final Lazy navIdCounterLazy;
    /**
     * Unique tag of the root most recently set by resetToRoot, and null until then;
     * getCurrentFragment(true) looks it up when the back stack is empty.
     */
    public String lastTag;
    public final FragmentManager fragmentManager;
    /**
     * Container view id targeted by replace and add; ReplaceFragmentAction throws when it is 0.
     */
    public final int containerId;
    /**
     * Used only as the log tag; it plays no part in fragment tags.
     */
    public final String tag;
    /**
     * Per-navigator counter, so pop ids and the tag suffixes built from them start at 0 in each
     * navigator.
     */
    public final Lazy popIdCounterLazy;
    /**
     * Maps a class name to the unique tags registered for fragments of that class; hasFragment
     * reads it, and removeTag and resetToRoot trim it.
     */
    public final Lazy tagMapLazy;
    /**
     * Maps a unique tag to the deferred handed out for that fragment; completeDeferred takes the
     * entry out when it runs for that tag.
     */
    public final Lazy popDeferredMapLazy;
    /**
     * Fallback that handleBack uses when the current fragment does not implement BackHandler.
     */
    public final BackHandler backHandler;

    static {
        Companion = new FragmentNavigator.Companion(null);
        navIdCounterLazy = LazyKt.lazy(NavIdCounterFactory.INSTANCE);
    }

    /** Calls addToBackStack on [transaction], logged with the navigator's tag. */
    public static final void addToBackStack(FragmentNavigator navigator, FragmentTransaction transaction, String name) {
        if (navigator == null) {
            throw new NullPointerException();
        }
        // The entry name given here is the fragment's unique tag; popFragmentWithResult and
        // getTopFragment rely on entry names equalling fragment tags.
        if (!transaction.isAddToBackStackAllowed()) {
            throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        }
        transaction.addToBackStack(name);
        // TRANSIT_NONE clears any standard transition, so only custom animations set by the caller
        // apply.
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        Log.i(navigator.tag, "add to stack " + name);
    }

    /**
     * Bit 1 of defaults forces useCommit to false and bit 2 forces useFallbackCommit to true.
     * Every call here passes 3, so (3 & 1) != 0 and (3 & 2) != 0 give performTransaction(manager,
     * false, true, action), which commits allowing state loss.
     */
    public static void transact(FragmentNavigator navigator, FragmentManager manager, boolean useCommit, boolean useFallbackCommit, Function1 action, int defaults, Object marker) {
        navigator.performTransaction(manager, (defaults & 1) != 0 ? false : useCommit, (defaults & 2) != 0 ? true : useFallbackCommit, action);
    }

    public FragmentNavigator(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        // The log tag is taken from the shared counter, so it exists before any per-instance lazy
        // state is created.
        StringBuilder builder = new StringBuilder("NAVIGATOR");
        builder.append(((AtomicLong)navIdCounterLazy.getValue()).getAndIncrement());
        this.tag = builder.toString();
        this.popIdCounterLazy = LazyKt.lazy(PopIdCounterFactory.INSTANCE);
        this.tagMapLazy = LazyKt.lazy(TagMapFactory.INSTANCE);
        this.popDeferredMapLazy = LazyKt.lazy(PopDeferredMapFactory.INSTANCE);
        // Default back handling: pops the back stack immediately
        this.backHandler = new BackHandler() {
            @Override
            public boolean handleBack() {
                FragmentNavigator navigator = FragmentNavigator.this;
                // An empty back stack returns false, so the caller, such as
                // NavigatorActivity.onBackPressed, can pass the press on.
                boolean empty = navigator.isBackStackEmpty(navigator.fragmentManager);
                boolean popped = false;
                if (empty) {
                    Log.i(FragmentNavigator.this.tag, "onBackPressed: but back stack is empty");
                    return false;
                }
                Log.i(FragmentNavigator.this.tag, "onBackPressed: pop back stack immediate");
                // The top fragment's tag is read before popping, because the fragment is no longer
                // on top after the pop; the tag keys the deferred completed below.
                Fragment fragment = FragmentNavigator.this.getTopFragment();
                String fragmentTag = fragment != null ? fragment.getTag() : null;
                FragmentManager manager = FragmentNavigator.this.fragmentManager;
                if (manager == null) {
                    throw new NullPointerException("$this$popBackStackImmediateASL");
                }
                // On the public FragmentManager API a pop after onSaveInstanceState is refused (caught below)
                boolean isImpl = true;
                boolean result;
                if (!isImpl) {
                    result = true;
                } else {
                    boolean stateSaved;
                    if (isImpl) {
                        // If isStateSaved throws, the state counts as not saved.
                        try {
                            stateSaved = manager.isStateSaved();
                        } catch (Exception e) {
                            e.printStackTrace();
                            stateSaved = false;
                        }
                    } else {
                        stateSaved = false;
                    }
                    if (stateSaved) {
                        try {
                            // An exception from the pop leaves popped false, so the handler
                            // returns false and completes no deferred.
                            popped = manager.popBackStackImmediate();
                        } catch (Exception e) {}
                        result = popped;
                    } else {
                        try {
                            popped = manager.popBackStackImmediate();
                        } catch (Exception e) {}
                        result = popped;
                    }
                }
                // Only a pop that succeeded completes the deferred, with a null result; a null tag
                // only logs an error inside completeDeferred.
                if (popped) FragmentNavigator.this.completeDeferred(fragmentTag, null);
                return result;
            }
        };
    }

    /**
     * Creates the deferred before the transaction so the dialog's arguments already hold its pop
     * id when the action computes the tag. Both commit flags are false because
     * DialogFragment.show(transaction, tag) commits the transaction itself; pending transactions
     * are then executed so the dialog is added before this returns.
     */
    public final <T> Deferred<T> showDialogDeferred(final DialogFragment dialog, final boolean addToStack, final NavigationTransition transition) {
        if (dialog == null) {
            throw new NullPointerException("dialog");
        }
        CompletableDeferred deferred = this.createPopDeferred(dialog);
        final class ShowDialogAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object params) {
                FragmentTransaction transaction = (FragmentTransaction)params;
                if (transaction == null) {
                    throw new NullPointerException("$receiver");
                }
                // The same string serves as show tag, back stack name and deferred key, so
                // completeDialog can find the deferred through dialog.getTag().
                String dialogTag = FragmentNavigator.this.uniqueTagOf(dialog);
                FragmentNavigator.this.registerTag(dialog);
                if (addToStack) {
                    FragmentNavigator.addToBackStack(FragmentNavigator.this, transaction, dialogTag);
                }

                NavigationTransition anim = transition;
                if (anim != null) {
                    transaction.setCustomAnimations(anim.enterAnim, anim.exitAnim, anim.popEnterAnim, anim.popExitAnim);
                }

                DialogFragment shownDialog = dialog;
                shownDialog.show(transaction, dialogTag);
                return Unit.INSTANCE;
            }

            public ShowDialogAction() {
                super(1);
            }
        }
        this.performTransaction(this.fragmentManager, false, false, new ShowDialogAction());
        return deferred;
    }

    @Override
    public Fragment getCurrentFragment(boolean topFromBackStack) {
        // When topFromBackStack is false, or the back stack is not empty, the result is
        // getTopFragment. Otherwise the root that resetToRoot added without a back stack entry is
        // found through lastTag.
        if (!topFromBackStack) {
            return this.getTopFragment();
        } else if (!this.isBackStackEmpty(this.fragmentManager)) {
            return this.getTopFragment();
        } else {
            return this.fragmentManager.findFragmentByTag(this.lastTag);
        }
    }

    @Override
    public Fragment findFragmentByTag(String tag) {
        return this.fragmentManager.findFragmentByTag(tag);
    }

    @Override
    public void showFragment(Fragment fragment, NavigationTransition navTransition) {
        if (fragment != null) {
            this.replaceFragment(fragment, navTransition);
        } else {
            throw new NullPointerException("fragment");
        }
    }

    @Override
    public boolean popTopFragment() {
        return this.popTopFragmentWithResult(null);
    }

    @Override
    public <T> boolean popTopFragmentWithResult(T result) {
        Fragment fragment = this.getTopFragment();
        // A null top fragment means no visible fragment matches the top back stack entry; nothing
        // is popped and false is returned.
        return fragment != null ? this.popFragmentWithResult(fragment, result) : false;
    }

    @Override
    public <T extends Fragment> boolean hasFragment(Class<T> clazz) {
        // Lookup is by exact class name, the same key baseTagOf gives, so fragments of a subclass
        // are listed under the subclass name and are not found by asking for the parent class.
        String name = clazz.getName();
        Intrinsics.checkNotNullExpressionValue(name, "t.name");
        List tags = (List)this.getTagMap().get(name);
        List checked = tags;
        if (tags == null) {
            checked = java.util.Collections.emptyList();
        }

        if (checked.isEmpty()) {
            return false;
        } else {
            Iterator iterator = checked.iterator();

            Fragment fragment;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                name = (String)iterator.next();
                // Tags whose fragment the manager no longer holds are skipped but stay in the
                // list; the first tag that still resolves gives true.
                fragment = this.fragmentManager.findFragmentByTag(name);
            } while(fragment == null);

            return true;
        }
    }

    @Override
    public void resetToRoot(final Fragment fragment) {
        final FragmentManager fm = this.fragmentManager;
        // Walks the back stack from the top entry down to entry 0, dropping each entry's tag from
        // tagMap and completing its deferred with null, then pops everything including entry 0 so
        // the stack ends empty.
        if (!this.isBackStackEmpty(fm)) {
            int index = fm.getBackStackEntryCount() - 1;
            if (index >= 0) {
                while(true) {
                    FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(index);
                    Intrinsics.checkNotNullExpressionValue(entry, "getBackStackEntryAt(i)");
                    String name = entry.getName();
                    if (name != null) {
                        Intrinsics.checkNotNullExpressionValue(name, "entry.name ?: continue");
                        Iterator<Map.Entry<String, List<String>>> iterator = this.getTagMap().entrySet().iterator();

                        List value;
                        while(iterator.hasNext()) {
                            Map.Entry<String, List<String>> tagEntry = iterator.next();
                            String baseTag = tagEntry.getKey();
                            value = tagEntry.getValue();
                            // Matches an entry name to a class by stripping "<class name>_" and
                            // parsing the rest as a long. For entry a.b.C_3 and base a.b.C the
                            // rest is "3", a match; base a.b.D leaves the name unchanged, which
                            // does not parse, so the result is null.
                            if (StringsKt.toLongOrNull(StringsKt.removePrefix(name, baseTag + '_')) != null) {
                                Intrinsics.checkNotNullExpressionValue(value, "value");
                                // Removes every copy of this exact tag from the class's list and
                                // stores the same list back.
                                CollectionsKt.removeAll(value, new TagEqualsPredicate(this, name));
                                this.getTagMap().put(baseTag, value);
                            }
                        }

                        // Runs for every named entry, matched or not; an entry with no stored
                        // deferred only logs an error.
                        this.completeDeferred(name, null);
                    }

                    if (index == 0) {
                        break;
                    }

                    --index;
                }
            }

            FragmentManager.BackStackEntry rootEntry = fm.getBackStackEntryAt(0);
            Intrinsics.checkNotNullExpressionValue(rootEntry, "getBackStackEntryAt(0)");
            // Popping inclusively to the bottom entry's id removes every entry in one immediate
            // pop.
            fm.popBackStackImmediate(rootEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        // The returned deferred is kept only in the map; the call is still needed so the root's
        // arguments hold a pop id before its tag is computed.
        this.createPopDeferred(fragment);
        final String fragmentTag = this.uniqueTagOf(fragment);
        this.registerTag(fragment);
        this.lastTag = fragmentTag;
        FragmentManager manager = this.fragmentManager;
        // ClearStackAction removes the remaining fragments and adds the root without a back stack
        // entry; defaults 3 makes the commit allow state loss.
        transact(this, manager, false, false, new ClearStackAction(manager, this, fragment, fragmentTag), 3, null);
    }

    public final <T extends Fragment> void registerTag(T fragment) {
        String baseTag = this.baseTagOf(fragment.getClass());
        List<String> tags = (List)this.getTagMap().get(baseTag);
        List<String> updated = tags;
        if (tags == null) {
            // The first fragment of a class gets a new list, which the put below stores.
            updated = new ArrayList<>();
        }

        Intrinsics.checkNotNullExpressionValue(updated, "tagMap[baseTag] ?: mutableListOf()");
        // Appends without a duplicate check, so registering the same fragment twice lists its tag
        // twice; removeTag and resetToRoot remove every copy.
        updated.add(this.uniqueTagOf(fragment));
        this.getTagMap().put(baseTag, updated);
    }

    @Override
    public void showDialog(DialogFragment dialog, boolean addToStack, NavigationTransition transition) {
        if (dialog != null) {
            this.showDialogDeferred(dialog, addToStack, transition);
        } else {
            throw new NullPointerException("dialog");
        }
    }

    @Override
    public Object showDialogAwait(DialogFragment dialog, boolean addToStack, NavigationTransition transition, kotlin.coroutines.Continuation<Object> continuation) {
        // Suspends until completeDeferred runs for the dialog's tag, then yields the result passed
        // to it.
        return this.showDialogDeferred(dialog, addToStack, transition).await(continuation);
    }

    public final <T extends Fragment> String baseTagOf(Class<T> t) {
        // The fully qualified class name is both the tagMap key and the prefix of every unique
        // tag.
        String name = t.getName();
        Intrinsics.checkNotNullExpressionValue(name, "t.name");
        return name;
    }

    /** @return the last visible fragment whose tag matches the top back stack entry, or null */
    public Fragment getTopFragment() {
        List<Fragment> fragments = this.fragmentManager.getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "fragmentManager.fragments");
        // Starts at the end of getFragments, so the most recently added fragments are checked
        // first. With an empty back stack topEntry is null, and only a visible fragment whose tag
        // is null could match.
        ListIterator<Fragment> iterator = fragments.listIterator(fragments.size());

        Fragment candidate;
        boolean matches;
        do {
            if (!iterator.hasPrevious()) {
                return null;
            }

            candidate = iterator.previous();
            Intrinsics.checkNotNullExpressionValue(candidate, "it");
            // Glide's request manager fragment is skipped
            boolean isGlide = Objects.equals(candidate.getTag(), "com.bumptech.glide.manager");
            matches = true;
            if (isGlide || !candidate.isVisible()) {
                matches = false;
            } else {
                FragmentManager manager = this.fragmentManager;
                FragmentManager.BackStackEntry topEntry;
                if (this.isBackStackEmpty(manager)) {
                    topEntry = null;
                } else {
                    topEntry = manager.getBackStackEntryAt(manager.getBackStackEntryCount() - 1);
                }
                if (!Objects.equals(topEntry != null ? topEntry.getName() : null, candidate.getTag())) {
                    matches = false;
                }
            }
        } while(!matches);

        return candidate;
    }

    public final <T> CompletableDeferred<T> createPopDeferred(Fragment fragment) {
        CompletableDeferred<T> deferred = CompletableDeferredKt.CompletableDeferred(null);
        // getAndIncrement gives each call a fresh id: the third call on a navigator gets 2, so a
        // fragment of class a.b.C ends up tagged a.b.C_2.
        long popId = ((AtomicLong)this.popIdCounterLazy.getValue()).getAndIncrement();
        StringBuilder message = new StringBuilder("createPopDeferred ");
        message.append(fragment.getClass().getSimpleName());
        message.append(" id:");
        message.append(popId);
        Log.i(this.tag, message.toString());
        Bundle arguments = fragment.getArguments();
        Bundle updated = arguments;
        // Existing arguments are kept and only the id key is added; a fragment without arguments
        // gets a new Bundle.
        if (arguments == null) {
            updated = new Bundle();
        }

        updated.putLong("KEY_GLOBAL_DIALOG_ID", popId);
        // The arguments are set before the map key is built, because uniqueTagOf reads the id just
        // stored. Calling this again for the same fragment gives it a new id and tag, and the
        // earlier deferred stays under the old tag.
        fragment.setArguments(updated);
        ((ArrayMap)this.popDeferredMapLazy.getValue()).put(this.uniqueTagOf(fragment), deferred);
        return deferred;
    }

    @Override
    public boolean handleBack() {
        Fragment current = this.getCurrentFragment(false);
        // A current fragment that implements BackHandler decides alone; a false return from it
        // does not fall through to the default handler.
        BackHandler handler = current instanceof BackHandler ? (BackHandler)current : null;
        if (handler == null) {
            handler = this.backHandler;
        }

        return handler.handleBack();
    }

    @Override
    public Object replaceAwait(Fragment fragment, NavigationTransition transition, kotlin.coroutines.Continuation<Object> continuation) {
        // Suspends until the fragment is popped and yields the result given to that pop, or null.
        return this.replaceFragment(fragment, transition).await(continuation);
    }

    public <T> Deferred<T> replaceFragment(Fragment fragment, NavigationTransition transition) {
        if (fragment != null) {
            // The deferred is created first so the fragment's arguments carry the pop id that the
            // action needs for its tag; this path always adds a back stack entry.
            CompletableDeferred deferred = this.createPopDeferred(fragment);
            transact(this, this.fragmentManager, false, false, new ReplaceFragmentAction(this, fragment, true, transition), 3, null);
            return deferred;
        } else {
            throw new NullPointerException("fragment");
        }
    }

    @Override
    public boolean popFragment(Fragment fragment) {
        if (fragment != null) {
            return this.popFragmentWithResult(fragment, null);
        } else {
            throw new NullPointerException("fragment");
        }
    }

    @Override
    public <T> boolean popFragmentWithResult(Fragment fragment, T result) {
        if (fragment != null) {
            // The tag the manager holds, which for fragments shown by this navigator is also their
            // back stack entry name.
            String fragmentTag = fragment.getTag();
            Log.i(this.tag, "try pop " + fragmentTag);
            // The tag leaves tagMap before the pop, whether or not a matching entry exists.
            this.removeTag(fragment);
            FragmentManager.BackStackEntry target = null;
            if (!this.isBackStackEmpty(this.fragmentManager)) {
                // Searches from the top for the entry named by this tag. With entries a.b.A_0,
                // a.b.B_1, a.b.C_2, popping the B fragment finds index 1 and the inclusive pop
                // removes both B_1 and C_2.
                int index = this.fragmentManager.getBackStackEntryCount() - 1;
                if (index >= 0) {
                    while(true) {
                        FragmentManager.BackStackEntry entry = this.fragmentManager.getBackStackEntryAt(index);
                        Intrinsics.checkNotNullExpressionValue(entry, "getBackStackEntryAt(i)");
                        if (Objects.equals(entry.getName(), fragmentTag)) {
                            target = entry;
                            break;
                        }

                        if (index == 0) {
                            break;
                        }

                        --index;
                    }
                }
            }

            boolean res = true;
            if (target != null) {
                res = this.fragmentManager.popBackStackImmediate(target.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                // With no matching entry the fragment is removed directly, and res stays true in
                // this case.
                transact(this, this.fragmentManager, false, false, new RemoveFragmentAction(fragment), 3, null);
                Log.i(this.tag, "pop stack " + fragmentTag + " failed, target not found");
            }

            // In both branches the deferred is completed with result after the pop or removal has
            // run.
            this.completeDeferred(fragmentTag, result);
            Log.i(this.tag, "pop " + fragmentTag + " result=" + res);
            return res;
        } else {
            throw new NullPointerException("fragment");
        }
    }

    @Override
    public <T> void completeDialog(DialogFragment dialog, T result) {
        // Drops the tag and completes the deferred; the dialog is neither dismissed nor popped
        // here.
        this.removeTag(dialog);
        this.completeDeferred(dialog.getTag(), result);
    }

    @Override
    public <T extends Fragment> String tagOf(T fragment) {
        return this.uniqueTagOf(fragment);
    }

    public final <T extends Fragment> String uniqueTagOf(T fragment) {
        StringBuilder builder = (new StringBuilder()).append(this.baseTagOf(fragment.getClass())).append('_');
        Bundle arguments = fragment.getArguments();
        // Missing arguments or a missing id give -1, e.g. a.b.C_-1, so all fragments of a class
        // that never went through createPopDeferred get the same tag.
        return builder.append(arguments != null ? arguments.getLong("KEY_GLOBAL_DIALOG_ID", -1L) : -1L).toString();
    }

    public final boolean isBackStackEmpty(FragmentManager manager) {
        return manager.getBackStackEntryCount() == 0;
    }

    public <T> Deferred<T> replaceFragmentDeferredUnused() {
        throw null;
    }

    public final void performTransaction(FragmentManager manager, boolean useCommit, boolean useFallbackCommit, Function1<? super FragmentTransaction, Unit> action) {
        if (manager == null) {
            throw new NullPointerException();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        // The action fills a fresh transaction. With both flags false nothing is committed here,
        // so the action has to commit itself, as DialogFragment.show does.
        action.invoke(transaction);
        if (useCommit) {
            transaction.commit();
        } else if (useFallbackCommit) {
            transaction.commitAllowingStateLoss();
        }

        boolean isImpl = true;
        if (isImpl) {
            boolean stateSaved;
            if (isImpl) {
                try {
                    stateSaved = manager.isStateSaved();
                } catch (Exception e) {
                    e.printStackTrace();
                    stateSaved = false;
                }
            } else {
                stateSaved = false;
            }

            // Pending transactions are executed at once in both branches, so the changes are
            // applied before this method returns.
            if (stateSaved) {
                // executePendingTransactions runs with state loss allowed
                manager.executePendingTransactions();
            } else {
                manager.executePendingTransactions();
            }
        }

    }

    public final <T extends Fragment> void removeTag(T fragment) {
        String baseTag = this.baseTagOf(fragment.getClass());
        List tags = (List)this.getTagMap().get(baseTag);
        // A class with no list returns without logging. Matching uses fragment.getTag(), the tag
        // the manager holds, not a recomputed unique tag.
        if (tags != null) {
            Intrinsics.checkNotNullExpressionValue(tags, "tagMap[baseTag] ?: return");
            CollectionsKt.removeAll(tags, new TagMatchPredicate(fragment));
            this.getTagMap().put(baseTag, tags);
            Log.i(this.tag, new StringBuilder("remove instance tag ").append(fragment.getTag()).toString());
        }
    }

    public final <T> void completeDeferred(String fragmentTag, T result) {
        // A null or empty tag only logs an error.
        if (fragmentTag == null || fragmentTag.length() == 0) {
            Log.e(this.tag, "GLOBAL NAV ID EMPTY");
        } else {
            // The entry is removed before any check, so a second completion for the same tag finds
            // nothing and logs NOT FOUND.
            CompletableDeferred deferred = (CompletableDeferred)((ArrayMap)this.popDeferredMapLazy.getValue()).remove(fragmentTag);
            if (deferred == null) {
                Log.e(this.tag, "GLOBAL NAV ID NOT FOUND : " + fragmentTag);
            } else {
                // A deferred already completed or cancelled is left unchanged and the method
                // returns.
                if (deferred.isCancelled() || deferred.isCompleted()) {
                    Log.i(this.tag, "TRANSACTION CANCELED OR COMPLETED. GLOBAL NAV ID " + fragmentTag);
                    return;
                }

                if (deferred.isActive()) {
                    deferred.complete(result);
                    Log.i(this.tag, "complete deferred: " + fragmentTag);
                } else {
                    String logTag = this.tag;
                    StringBuilder message = new StringBuilder("TYPE MISS MATCH, NEEDED: ");
                    String simpleName = CompletableDeferred.class.getSimpleName();
                    Intrinsics.checkNotNullExpressionValue(simpleName, "T::class.java.simpleName");
                    message.append(simpleName);
                    message.append(" ACTUAL: ");
                    message.append(result);
                    Log.e(logTag, message.toString());
                }
            }
        }
    }

    public final ArrayMap<String, List<String>> getTagMap() {
        // The map is created empty on first access and kept for the navigator's lifetime.
        return (ArrayMap)this.tagMapLazy.getValue();
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
