package app.util

import android.view.View
import androidx.core.view.ViewCompat

/** Pads the page's root by the system bars (the status bar only when [reqForSystemInsect]). */
fun View.setupSystemInsets(reqForSystemInsect: Boolean = true) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        view.setPadding(
            view.paddingLeft, if (reqForSystemInsect) insets.systemWindowInsetTop else view.paddingTop,
            view.paddingRight, view.paddingBottom
        )
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
