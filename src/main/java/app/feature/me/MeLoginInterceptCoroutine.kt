/*
 * When invoked, passes the login_interceptor key and a PageReasonSetter built from share_to and
 * me_page to Interceptors.intercept.
 */
package app.feature.me

import android.content.Context
import app.base.interceptor.Interceptors
import app.core.PageReasonSetter

class MeLoginInterceptCoroutine{

    suspend operator fun invoke(context: Context) {
        Interceptors.intercept(
            "login_interceptor",
            PageReasonSetter("share_to", "me_page")
        )
    }

}
