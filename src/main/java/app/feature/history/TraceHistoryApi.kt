package app.feature.history

import kotlinx.coroutines.delay
import network.remote.RemoteHolder as ApiClient
import network.remote.ApiResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TraceHistoryApi {
    companion object {
        private lateinit var api: TraceHistoryApi
        /**
         * The client is created on the first call. It polls every 50 ms until the client is ready,
         * with no timeout.
         */
        suspend fun get(): TraceHistoryApi {
            if (!::api.isInitialized) {
                var client = ApiClient
                while (!client.isReady()) {
                    delay(50)
                }
                api = client.retrofit().create(TraceHistoryApi::class.java)
            }
            return api
        }
    }

    /**
     * The begin and end times are in seconds. loadTrace passes a range that ends on the last
     * second of the day.
     */
    @FormUrlEncoded
    @POST("position/point/list")
    fun fetchTrace(
        @Field("sid") sid: String,
        @Field("user_id") userId: Long,
        @Field("begin_time") beginTime: Long,
        @Field("end_time") endTime: Long
    ): Call<ApiResponse<TracePosResp>>

    /** The phone's position, recorded while the app follows it. */
    @FormUrlEncoded
    @POST("position/point/report")
    fun reportPosition(
        @Field("sid") sid: String,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("address") address: String,
        @Field("time") time: Long
    ): Call<ApiResponse<Unit>>
}
