/*
 * Declares the Retrofit form POST that asks for a Beifubao checkout of an order, sending the sid
 * and the numeric order number. It also lazily builds one shared implementation from the common
 * Retrofit holder.
 */
package app.checkout.beifubao

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import kotlinx.coroutines.delay
import network.remote.ApiResponse as RemoteResponse
import network.remote.RemoteHolder as RetrofitHolder

interface BeifubaoWechatPayApi {

	@POST("shop/beifubao_checkout")
	@FormUrlEncoded
	fun checkout(
		@Field("sid") sid: String,
		@Field("order_sn") orderSn: Long
	): Call<RemoteResponse<BeifubaoCheckoutInfo>>

	companion object {
		lateinit var DEFAULT: BeifubaoWechatPayApi
		suspend fun default(): BeifubaoWechatPayApi {
			// The implementation is built only once. Later calls return the cached DEFAULT without
			// checking the holder again.
			if (!::DEFAULT.isInitialized) {
				val holder = RetrofitHolder
				// the shared client may not be set up yet, poll until it is
				while (!holder.isReady()) {
					delay(50)
				}
				DEFAULT = holder.retrofit().create(BeifubaoWechatPayApi::class.java)
			}
			return DEFAULT
		}
	}
}
