/*
 * Replies to a care request, sending 1 when agreed and 2 otherwise.
 */
package app.notice

import app.care.ui.CareApi

class SetInviteAgreeCoroutine(
    private val agree: Boolean,
    private val requestId: Int
) {
    suspend fun invoke(sid: String) =
        CareApi.get().handleCareRequest(sid, if (agree) 1 else 2, requestId)
}
