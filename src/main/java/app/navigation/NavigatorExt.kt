package app.navigation

import androidx.fragment.app.DialogFragment

/** Shows [dialog] and suspends until it is popped or completed; returns its result. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> NavigatorApi.showDialogAwait(
    dialog: DialogFragment,
    addToStack: Boolean = true,
    transition: NavigationTransition? = null
): T? = showDialogAwait(dialog, addToStack, transition) as T?
