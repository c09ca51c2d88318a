package app.notice

import app.care.ui.CareApi

class SetInviteAgreeCoroutine(
    private val agree: Boolean,
    private val inviteType: Int
) {
    suspend fun invoke(token: String) =
        CareApi.get().handleCareRequest(token, if (agree) 1 else 2, inviteType)
}
