/*
 * Adapts the MeApi profile info request into a suspend function taking a key.
 */
package app.feature

import app.feature.me.MeApi

class ProfileInfoContinuation : suspend (String) -> ProfileInfoCall {
    @Suppress("BlockingMethodInNonBlockingContext")
    override suspend fun invoke(key: String): ProfileInfoCall {
        return MeApi.get().getProfileInfo(key)
    }
}
