/*
 * Declares the notice endpoints as a Retrofit interface whose calls send sid and other fields as
 * form-encoded POST bodies. The companion builds one shared implementation, but only after the
 * remote holder reports it is ready, so callers should obtain it through the suspending get().
 */
package app.notice

import kotlinx.coroutines.delay
import network.remote.ApiResponse
import network.remote.RemoteHolder as RetrofitClient
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface NoticeApi {

    @FormUrlEncoded
    @POST("profile/announcement")
    fun getAnnouncements(@Field("sid") sid: String): Call<ApiResponse<SystemNoticeResponse>>

    @FormUrlEncoded
    @POST("profile/notice")
    fun getNotices(@Field("sid") sid: String): Call<ApiResponse<PersonNoticeResponse>>

    @POST("profile/notice/set_read")
    @FormUrlEncoded
    fun setNoticeRead(
        @Field("sid") sid: String,
        @Field("notice_id") noticeId: Int
    ): Call<ApiResponse<Unit>>

    companion object {
        lateinit var api: NoticeApi

        // Polls readiness every 50 ms, suspending rather than blocking the thread, then creates
        // and caches the implementation; later calls return the cached instance at once.
        suspend fun get(): NoticeApi {
            if (!::api.isInitialized) {
                // wait until the client has been set up
                while (!RetrofitClient.isReady()) {
                    delay(timeMillis = 50)
                }
                api = RetrofitClient.retrofit().create(NoticeApi::class.java)
            }
            return api
        }
    }
}
