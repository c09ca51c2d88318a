package pub.fury.im.common.error

import app.error.Either

/** Hands an asynchronous result to its failure handler or its success handler. */
suspend fun <L, R> handleAsync(result: Either<L, R>?, onFailure: suspend (L) -> Unit, onSuccess: suspend (R) -> Unit) {
    if (result == null) return
    if (result.isLeft) onFailure(result.left) else onSuccess(result.right)
}
