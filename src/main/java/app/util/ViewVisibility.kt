package app.util

import android.view.View

/** Shows the view when [visible], else removes it from the layout (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Removes the view from the layout (GONE) when [gone], else shows it. */
fun View.setGone(gone: Boolean) = setVisible(!gone)
