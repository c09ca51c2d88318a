package app.checkout.beifubao

import e0.d
import e0.n0.c
import e0.n0.e
import e0.n0.m
import kotlinx.coroutines.delay
import network.remote.RemoteResponse
import network.remote.RetrofitHolder

interface BeifubaoWechatPayApi {

	@m("shop/beifubao_checkout")
	@e
	fun checkout(
		@c("sid") sid: String,
		@c("order_sn") orderSn: Long
	): d<RemoteResponse<BeifubaoCheckoutInfo>>

	companion object {
		lateinit var DEFAULT: BeifubaoWechatPayApi
		suspend fun default(): BeifubaoWechatPayApi {
			if (!::DEFAULT.isInitialized) {
				val holder = RetrofitHolder.DEFAULT
				// the shared client may not be set up yet, poll until it is
				while (!holder.isReady()) {
					delay(50)
				}
				DEFAULT = holder.retrofit().b(BeifubaoWechatPayApi::class.java)
			}
			return DEFAULT
		}
	}
}
