/*
 * Runs the interceptor registered as login_interceptor, handing it a PageReasonSetter built from
 * two fixed labels.
 */
package app.feature.me

import android.content.Context
import app.base.interceptor.Interceptors
import app.core.PageReasonSetter

class LoginInterceptorCoroutine(private val context: Context) {
    suspend fun run() {
        Interceptors.intercept("login_interceptor", PageReasonSetter("view_other_position", "me_page"))
    }
}
