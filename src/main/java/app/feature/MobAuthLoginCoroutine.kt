package app.feature

import app.model.parcel.StringParcelable
import app.user.api.LoginApi
import app.util.apiError as a
import app.util.apiCall as l

suspend fun Long?.mobAuthLoginCoroutine(authCode: String?, token: String) :LoginOutParcelable?{
   this ?: return a(StringParcelable("user empty"))
   authCode ?: return a(StringParcelable("auth code empty"))
    @Suppress("BlockingMethodInNonBlockingContext")
    return l {
        LoginApi.default().authPhoneQuick(this@mobAuthLoginCoroutine, authCode, token, countryCode = "86")
    }
}
