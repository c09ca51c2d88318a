package app.location

import kotlinx.coroutines.delay
import network.remote.ApiResponse
import network.remote.RemoteHolder
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/** A person's alert places on the backend, and the Tencent web POI search by keyword. */
interface LocationApi {
    companion object {
        private lateinit var api: LocationApi

        suspend fun getApi(): LocationApi {
            if (!::api.isInitialized) {
                val client = RemoteHolder
                // wait until the network client has been set up
                while (!client.isReady()) {
                    delay(50)
                }
                api = client.retrofit().create(LocationApi::class.java)
            }
            return api
        }
    }

    @FormUrlEncoded
    @POST("location/place/list")
    fun listPlaces(@Field("sid") sid: String, @Field("user_id") userId: Long): Call<ApiResponse<PosPlaceListResp>>

    /** [radius] is the page's seek-bar step: the place's radius in units of 10 m. */
    @FormUrlEncoded
    @POST("location/place/add")
    fun addPlace(
        @Field("sid") sid: String,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("radius") radius: Int,
        @Field("address") address: String?,
        @Field("name") name: String,
        @Field("user_id") userId: Long
    ): Call<ApiResponse<Unit>>

    @FormUrlEncoded
    @POST("location/place/edit")
    fun editPlace(
        @Field("sid") sid: String,
        @Field("id") id: Long,
        @Field("lat") lat: Double,
        @Field("lng") lng: Double,
        @Field("radius") radius: Int,
        @Field("address") address: String?,
        @Field("name") name: String
    ): Call<ApiResponse<Unit>>

    @FormUrlEncoded
    @POST("location/place/delete")
    fun deletePlace(@Field("sid") sid: String, @Field("id") id: Long): Call<ApiResponse<Unit>>

    /** The Tencent web service's place search (`/ws/place/v1/search`) at [path]; its answer has no envelope. */
    @GET
    fun searchPlaces(
        @Url path: String,
        @Query("boundary") boundary: String,
        @Query("keyword") keyword: String,
        @Query("page_size") pageSize: Int,
        @Query("page_index") pageIndex: Int,
        @Query("orderby") orderBy: String,
        @Query("key") key: String
    ): Call<TencentPoisResponse>
}
