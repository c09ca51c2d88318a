package app.feature

import app.feature.me.MeApi

class UnreadNoticeCountContinuation : suspend (String) -> BaseBean<String> {
    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun invoke(key: String): BaseBean<String> {
        return MeApi.getApi().getNoticeStatus(key)
    }
}
