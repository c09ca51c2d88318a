package app.feature.payment

import app.core.PageReasonSetter
import app.router.LoginInterceptor

class LoginInterceptCoroutine {
    suspend fun invokeSuspend() {
        LoginInterceptor.intercept(
            interceptorName = "login_interceptor",
            reasonSetter = PageReasonSetter("want_charge_from_vip_page", "vip_page"),
        )
    }
}
