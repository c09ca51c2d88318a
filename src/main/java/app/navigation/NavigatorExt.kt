package app.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** Shows [fragment] on top of the back stack. */
fun NavigatorApi.showFragment(fragment: Fragment, transition: NavigationTransition? = null) =
    showFragment(fragment, transition)

/** Shows [dialog], by default on the back stack so that popping it returns its result. */
fun NavigatorApi.showDialog(dialog: DialogFragment, addToStack: Boolean = true, transition: NavigationTransition? = null) =
    showDialog(dialog, addToStack, transition)

/** Shows [dialog] and suspends until it is popped or completed; returns its result. */
suspend fun NavigatorApi.showDialogAwait(
    dialog: DialogFragment,
    addToStack: Boolean = true,
    transition: NavigationTransition? = null
): Any? = showDialogAwait(dialog, addToStack, transition)

/** Shows [fragment] and suspends until it is popped; returns its result. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> NavigatorApi.replaceAwait(fragment: Fragment, transition: NavigationTransition? = null): T? =
    replaceAwait(fragment, transition) as T?

/** A page that hands a result of type [R] back to whoever awaits it (see the typed [replaceAwait]). */
interface ResultPage<R>

/** Shows [page] and suspends until it is popped; returns its result, typed by the page. */
@Suppress("UNCHECKED_CAST")
suspend fun <R, F> NavigatorApi.replaceAwait(page: F): R? where F : Fragment, F : ResultPage<R> =
    replaceAwait(page, null) as R?
