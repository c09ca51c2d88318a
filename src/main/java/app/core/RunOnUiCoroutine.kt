/*
 * Runs the block on the main dispatcher with the dialog's context as receiver, skipping it when
 * that context is null.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseDialogFragment.runOnUI(todo: suspend Context.() -> Unit) {
    withContext(Dispatchers.Main) { context?.todo() }
}
