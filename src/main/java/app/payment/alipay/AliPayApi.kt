/*
 * Declares the Retrofit form POST for an Alipay H5 checkout of an order, sent with the sid and the
 * numeric order number. It lazily creates one shared implementation.
 */
package app.payment.alipay

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import kotlinx.coroutines.delay
import network.remote.ApiResponse as RemoteResponse
import network.remote.RemoteHolder as RetrofitHolder

interface AliPayApi {

	@POST("shop/alipayh5_checkout")
	@FormUrlEncoded
	fun checkout(
		@Field("sid") sid: String,
		@Field("order_sn") orderSn: Long
	): Call<RemoteResponse<CheckoutInfo>>

	companion object {
		lateinit var DEFAULT: AliPayApi
		suspend fun default(): AliPayApi {
			if (!::DEFAULT.isInitialized) {
				val holder = RetrofitHolder
				// the shared client may not be set up yet, poll until it is
				while (!holder.isReady()) {
					delay(50)
				}
				// Created only after the holder reports ready, then kept in DEFAULT for every
				// later call.
				DEFAULT = holder.retrofit().create(AliPayApi::class.java)
			}
			return DEFAULT
		}
	}
}
