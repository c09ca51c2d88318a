package app.util

import androidx.fragment.app.Fragment

/** Whether the fragment is still added and has its view. */
fun Fragment.isAlive(): Boolean = isAdded && !isDetached && view != null
