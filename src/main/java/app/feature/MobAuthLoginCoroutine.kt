package app.feature

import app.model.parcel.StringParcelable
import app.user.api.LoginApi
import t.a.a.a
import t.a.a.l

suspend fun Long?.mobAuthLoginCoroutine(authCode: String?, token: String) :LoginOutParcelable?{
   this ?: return a(StringParcelable("user empty"))
   authCode ?: return a(StringParcelable("auth code empty"))
    @Suppress("BlockingMethodInNonBlockingContext")
    return l {
        LoginApi.getApi().authPhoneQuick(this@mobAuthLoginCoroutine, authCode, token, prefix = "86")
    }
}
