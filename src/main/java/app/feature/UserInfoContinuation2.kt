package app.feature

import app.feature.me.MeApi

class UserInfoContinuation2 : suspend (String) -> UserInfoBean {
    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun invoke(key: String): UserInfoBean {
        return MeApi.get().getProfileInfo(key)
    }
}
