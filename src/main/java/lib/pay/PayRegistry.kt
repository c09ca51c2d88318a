package lib.pay

import app.payment.PayChannel
import java.util.concurrent.ConcurrentHashMap

/** The pay channels by payment method name ("alipay", "wxpay", "beifubao"), registered by the activity. */
object PayRegistry {
    private val channels = ConcurrentHashMap<String, PayChannel>()

    fun register(name: String, handler: PayChannel) {
        channels[name] = handler
    }

    fun lookup(name: String): PayChannel? = channels[name]
}
