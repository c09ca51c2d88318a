/*
 * Ignores the given Context and runs the login interceptor with reason view_my_profile from
 * me_page.
 */
package app.feature.me

import android.content.Context
import app.base.interceptor.Interceptors as LoginInterceptor
import app.core.PageReasonSetter

class ProfileLoginCoroutine : suspend (Context) -> Unit {

    override suspend fun invoke(context: Context) {
        LoginInterceptor.intercept("login_interceptor", PageReasonSetter("view_my_profile", "me_page"))
    }
}
