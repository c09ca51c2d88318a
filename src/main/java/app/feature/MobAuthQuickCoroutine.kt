package app.feature

import android.content.Context
import kotlinx.coroutines.suspendCancellableCoroutine
import lib.common.auth.mob.AuthTokenListener
import lib.auth.OneKeyLogin as MobAuthManager
import lib.common.auth.mob.TokenCallback

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun mobAuthQuickCoroutine(context: Context): Any? {
    return suspendCancellableCoroutine { continuation ->
        MobAuthManager.authHelper.setAuthListener(AuthTokenListener(TokenCallback(continuation)))
        MobAuthManager.authHelper.getLoginToken(context,30000)
    }
}
