package app.core

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/** Ends the calling coroutine when its page has gone away (the page's scope or job was cancelled). */
suspend fun checkPageAlive() = currentCoroutineContext().ensureActive()
