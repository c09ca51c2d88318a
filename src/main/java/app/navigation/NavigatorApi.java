package app.navigation;

import androidx.fragment.app.Fragment;

/**
 * Fragment navigation API.<br></br>
 *
 * #### Warning!
 * Navigation/transaction methods execute pending transactions immediately
 * after the transaction is committed.
 */
public interface NavigatorApi extends BackHandler {

    /**
     * Returns the top fragment. If [checkBackStack] is set and the back stack
     * is empty, the fragment is looked up by the tag of the last root fragment.
     */
    public Fragment getCurrentFragment(boolean checkBackStack);

    /** @return Fragment found by tag in the fragment manager */
    public Fragment findFragmentByTag(String tag);

    /**
     * Immediately add a [Fragment] to the Back Stack AND set it as the new
     * top fragment (visible).
     */
    public void showFragment(Fragment fragment, NavigationTransition transition);

    /**
     * Pops the top fragment.
     * @return whether the pop succeeded
     */
    public boolean popTopFragment();

    /** @param result - result data that will be returned from fragment (if available) */
    public <T> boolean popTopFragmentWithResult(T result);

    /** @return true if the fragment manager has a fragment of type instances */
    public <T extends Fragment> boolean hasFragment(Class<T> t);

    /** Clear whole back stack and set only passed [Fragment] as top fragment */
    public void resetToRoot(Fragment fragment);

    /** Immediately show [DialogFragment] */
    public void showDialog(androidx.fragment.app.DialogFragment dialog, boolean addToStack, NavigationTransition transition);

    /**
     * Immediately show [DialogFragment] and await result.
     */
    public Object showDialogAwait(androidx.fragment.app.DialogFragment dialog, boolean addToStack, NavigationTransition transition, kotlin.coroutines.Continuation<Object> continuation);

    /** Same as [showFragment] but the fragment's result is awaited */
    public Object replaceAwait(Fragment fragment, NavigationTransition transition, kotlin.coroutines.Continuation<Object> continuation);

    /** Remove Fragment from back stack if match.
     * @see [.popFragmentWithResult]
     */
    public boolean popFragment(Fragment fragment);

    /**
     * Remove Fragment from back stack if match
     * @param result - result data that will be returned from fragment (if available)
     */
    public <T> boolean popFragmentWithResult(Fragment fragment, T result);

    /**
     * Should be called after the dialog is dismissed to return result to requester.
     *
     * @param result - the data that will be returned to requester
     */
    public <T> void completeDialog(androidx.fragment.app.DialogFragment dialog, T result);

    /** @return generated [Fragment.getTag]**/
    public <T extends Fragment> String tagOf(T fragment);
}
