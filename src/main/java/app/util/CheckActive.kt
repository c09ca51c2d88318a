package app.util

import androidx.fragment.app.Fragment
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.coroutineContext

/** Ends the calling coroutine quietly when it was cancelled or the fragment's page has gone. */
suspend fun Fragment.checkActive() {
    coroutineContext.ensureActive()
    if (!isAdded || view == null) throw CancellationException("page closed")
}
