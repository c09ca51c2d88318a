package app.feature.payment

/**
 * The reason the VIP dialog asks for a login (the login interceptor's event parameters), as
 * [LoginInterceptCoroutine] gives it for the VIP page.
 */
class InterceptCallback : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(params: MutableMap<String, Any?>) {
        params["reason"] = "want_charge_from_vip_dialog"
        params["page_from"] = "vip_dialog"
    }
}
