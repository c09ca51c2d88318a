/*
 * Runs the login interceptor with a page reason marking a charge attempt started from the VIP
 * page.
 */
package app.feature.payment

import app.core.PageReasonSetter
import app.base.interceptor.Interceptors as LoginInterceptor

class LoginInterceptCoroutine {
    suspend fun invokeSuspend() {
        LoginInterceptor.intercept(
            "login_interceptor",
            PageReasonSetter("want_charge_from_vip_page", "vip_page"),
        )
    }
}
