package app.ui

import android.view.View

/** Shows this view, or removes it from the layout. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Removes this view from the layout (GONE) when [gone], else shows it. */
fun View.setGone(gone: Boolean) = setVisible(!gone)
