package app.payment.alipay

import retrofit2.Call as d
import retrofit2.http.Field as c
import retrofit2.http.FormUrlEncoded as e
import retrofit2.http.POST as m
import kotlinx.coroutines.delay
import network.remote.ApiResponse as RemoteResponse
import network.remote.RemoteHolder as RetrofitHolder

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
				val holder = RetrofitHolder
				// the shared client may not be set up yet, poll until it is
				while (!holder.isReady()) {
					delay(50)
				}
				DEFAULT = holder.retrofit().create(AliPayApi::class.java)
			}
			return DEFAULT
		}
	}
}
