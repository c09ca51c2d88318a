package app.notice

class SetMsgReadCoroutine(
    private val msgId: Int
) {
    suspend fun invoke(token: String) = NoticeApi.get().setNoticeRead(token, msgId)
}
