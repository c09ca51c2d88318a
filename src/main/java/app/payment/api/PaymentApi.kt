/*
 * Declares the order-placing and order-status calls as form-encoded POST requests. The companion's
 * default() lazily builds one shared implementation: it suspends until RemoteHolder reports ready,
 * then asks its Retrofit instance to create the proxy.
 */
package app.payment.api

import kotlinx.coroutines.delay
import network.remote.ApiResponse
import network.remote.RemoteHolder
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit interface for payment / order endpoints.
 */
interface PaymentApi {

    @FormUrlEncoded
    @POST("shop/make_order")
    fun makeOrder(
        @Field("sid") sid: String,
        @Field("product_sn") productSn: String,
        @Field("payment_method") paymentMethod: String,
        @Field("scene") scene: String,
        @Field("product_num") productNum: Int,
    ): Call<ApiResponse<MakeOrderResult>>

    @FormUrlEncoded
    @POST("shop/order_query")
    fun queryOrder(
        @Field("sid") sid: String,
        @Field("order_sn") orderSn: String,
    ): Call<ApiResponse<OrderInfo>>

    companion object {
        lateinit var DEFAULT: PaymentApi

        suspend fun default(): PaymentApi {
            if (!::DEFAULT.isInitialized) {
                // Poll until the remote holder has its Retrofit instance ready
                val holder = RemoteHolder
                // The loop has no timeout, so the caller stays suspended until isReady() returns
                // true; delay frees the thread between the 50 ms checks.
                while (!holder.isReady()) {
                    delay(50)
                }
                DEFAULT = holder.retrofit().create(PaymentApi::class.java)
            }
            return DEFAULT
        }
    }
}
