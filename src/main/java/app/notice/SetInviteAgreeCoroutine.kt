package app.notice

class SetInviteAgreeCoroutine(
    private val agree: Boolean,
    private val inviteType: Int
) {
    suspend fun invoke(token: String) =
        CareApi.getApi().handleCareRequest(token, if (agree) 1 else 2, inviteType)
}
