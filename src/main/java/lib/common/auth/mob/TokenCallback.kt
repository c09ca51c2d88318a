package lib.common.auth.mob

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes the waiting login with the carrier's token, or null when there is none. */
class TokenCallback(private val continuation: CancellableContinuation<Any?>) {
    operator fun invoke(token: String?) {
        if (continuation.isActive) continuation.resume(token)
    }
}
