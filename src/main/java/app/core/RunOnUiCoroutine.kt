package app.core

import android.content.Context

suspend fun BaseDialogFragment.runOnUI(todo: suspend Context.() -> Unit) {
    context?.todo()
}
