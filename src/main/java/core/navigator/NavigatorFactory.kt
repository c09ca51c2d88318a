package core.navigator

import app.payment.PayChannel

/** Makes the pay channel of one payment method. */
interface NavigatorFactory {
    fun create(): PayChannel
}
