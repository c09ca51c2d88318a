package app.feature

import app.model.parcel.StringParcelable
import app.user.api.LoginApi
import app.util.apiError
import app.util.apiCall

suspend fun Long?.mobAuthLoginCoroutine(authCode: String?, token: String) :QuickLoginOutcome?{
   this ?: return apiError(StringParcelable("user empty"))
   authCode ?: return apiError(StringParcelable("auth code empty"))
    @Suppress("BlockingMethodInNonBlockingContext")
    return apiCall {
        LoginApi.default().authPhoneQuick(this@mobAuthLoginCoroutine, authCode, token, countryCode = "86")
    }
}
