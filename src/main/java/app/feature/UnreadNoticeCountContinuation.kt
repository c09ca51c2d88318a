package app.feature

import app.feature.me.MeApi
import app.feature.me.NoticeStatus
import retrofit2.Call

class UnreadNoticeCountContinuation : suspend (String) -> Call<BaseBean<NoticeStatus>> {
    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun invoke(key: String): Call<BaseBean<NoticeStatus>> {
        return MeApi.get().getNoticeStatus(key)
    }
}
