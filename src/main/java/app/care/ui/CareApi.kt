/*
 * Declares the Retrofit service for the care endpoints and a suspending accessor that builds it
 * once the shared network client is ready. Callers go through get(), which waits for the client,
 * creates the proxy from its Retrofit instance and caches it. Each endpoint then returns a Call
 * that posts form fields, all including sid, and parses an ApiResponse wrapper.
 */
package app.care.ui

import kotlinx.coroutines.delay
import network.remote.ApiResponse
import network.remote.RemoteHolder as NetworkClient
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CareApi {
    companion object {
        /**
         * Filled only by get(); reading it directly before get() has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var api: CareApi

        /**
         * Suspends, polling isReady every 50 ms until the client is ready, then creates and stores
         * the proxy; later calls return the stored instance without waiting.
         */
        suspend fun get(): CareApi {
            if (!::api.isInitialized) {
                val client = NetworkClient
                // wait until the network client has been set up
                while (!client.isReady()) {
                    delay(50)
                }
                api = client.retrofit().create(CareApi::class.java)
            }
            return api
        }
    }

    /**
     * Each method returns an unexecuted Call, so nothing is sent until the caller executes or
     * enqueues it.
     */
    @FormUrlEncoded
    @retrofit2.http.POST("care/request")
    fun requestCare(@Field("sid") sid: String, @Field("phone") phone: String): Call<ApiResponse<Unit>>

    @FormUrlEncoded
    @POST("care/list")
    fun getCareList(@Field("sid") sid: String): Call<ApiResponse<CareListResp>>

    @FormUrlEncoded
    @POST("care/sos")
    fun sendSos(
        @Field("sid") sid: String,
        @Field("lat") lat: Float,
        @Field("lng") lng: Float,
        @Field("province") province: String,
        @Field("city") city: String,
        @Field("street") street: String,
        @Field("address") address: String
    ): Call<ApiResponse<Unit>>

    /**
     * Sends action and request_id as integer form fields next to sid.
     */
    @FormUrlEncoded
    @POST("care/request/do")
    fun handleCareRequest(
        @Field("sid") sid: String,
        @Field("action") action: Int,
        @Field("request_id") requestId: Int
    ): Call<ApiResponse<Unit>>

    /**
     * Unlike the other endpoints, this one parses its body as CheckLocationResp.
     */
    @FormUrlEncoded
    @POST("care/check_phone")
    fun checkPhone(@Field("sid") sid: String, @Field("phone") phone: String): Call<ApiResponse<CheckLocationResp>>

    @FormUrlEncoded
    @POST("care/modify_nickname")
    fun modifyNickname(@Field("sid") sid: String, @Field("user_id") userId: Long, @Field("nickname") nickname: String): Call<ApiResponse<Unit>>

    @FormUrlEncoded
    @POST("care/fire")
    fun removeCare(@Field("sid") sid: String, @Field("user_id") userId: Long): Call<ApiResponse<Unit>>
}
