package app.base.interceptor

import android.util.Log

/**
 * The app's events: a page or action that needs a login ("login_interceptor"), a VIP gate met
 * ("vip_block_touch_off"), a page viewed. Each is logged with the parameters its setter fills in.
 */
object Interceptors {
    @JvmStatic
    fun intercept(name: String, params: (MutableMap<String, Any?>) -> Any? = {}) {
        val values = mutableMapOf<String, Any?>()
        params(values)
        Log.i("EVENT", "$name $values")
    }
}
