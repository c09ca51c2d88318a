package app.core

import android.content.Context

suspend fun BaseBottomDialog.runOnUI(todo: suspend Context.() -> Unit) {
    context?.todo()
}
