/*
 * Marks one notice as read; the session id is passed only when invoked.
 */
package app.notice

class SetMsgReadCoroutine(
    private val noticeId: Int
) {
    suspend fun invoke(sid: String) = NoticeApi.get().setNoticeRead(sid, noticeId)
}
