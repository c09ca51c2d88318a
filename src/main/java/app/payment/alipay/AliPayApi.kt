package app.payment.alipay

import e0.d
import e0.n0.c
import e0.n0.e
import e0.n0.m
import kotlinx.coroutines.delay
import network.remote.RemoteResponse
import network.remote.RetrofitHolder

interface AliPayApi {

	@m("shop/alipayh5_checkout")
	@e
	fun checkout(
		@c("sid") sid: String,
		@c("order_sn") orderSn: Long
	): d<RemoteResponse<CheckoutInfo>>

	companion object {
		lateinit var DEFAULT: AliPayApi
		suspend fun default(): AliPayApi {
			if (!::DEFAULT.isInitialized) {
				val holder = RetrofitHolder.DEFAULT
				// the shared client may not be set up yet, poll until it is
				while (!holder.isReady()) {
					delay(50)
				}
				DEFAULT = holder.retrofit().b(AliPayApi::class.java)
			}
			return DEFAULT
		}
	}
}
