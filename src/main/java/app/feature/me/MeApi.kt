/*
 * Declares Retrofit form-POST endpoints for profile info, notice status, avatar and nickname
 * changes, user removal and a care-state query. Each endpoint sends the session id as the sid
 * field and returns a Call of ApiResponse. The companion builds one implementation on first use:
 * get suspends, polling every 50 ms until the shared client reports that it is ready, then creates
 * the api and caches it for later calls.
 */
package app.feature.me

import app.feature.CareState
import network.remote.ApiResponse
import network.remote.RemoteHolder as ApiClient
import kotlinx.coroutines.delay
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MeApi {

    /**
     * 我得资料
     */
    @FormUrlEncoded
    @POST("profile/info")
     fun getProfileInfo(@Field("sid") sid:String): Call<ApiResponse<ProfileInfo>>

    /**
     * 获取通知状态
     */
    @FormUrlEncoded
    @POST("profile/notice_status")
     fun getNoticeStatus(@Field("sid") sid:String): Call<ApiResponse<NoticeStatus>>

    /**
     * 更新头像
     */
    @FormUrlEncoded
    @POST("profile/modify_avatar")
     fun updateAvatar(@Field("sid") sid:String,@Field("avatar_path") avatarPath:String): Call<ApiResponse<Unit>>

    @FormUrlEncoded
    @POST("profile/modify_info")
     fun updateNickname(@Field("sid") sid:String,@Field("nickname") nickname:String): Call<ApiResponse<Unit>>

    @FormUrlEncoded
    @POST("user/remove")
    fun removeUser(@Field("sid") sid:String): Call<ApiResponse<Unit>>

    @FormUrlEncoded
    @POST("other/bci")
    fun getBci(@Field("sid") sid:String): Call<ApiResponse<CareState>>

    companion object {

        lateinit var api: MeApi

         suspend fun get(): MeApi {
            if (!::api.isInitialized) {
                val client = ApiClient
                // 等待网络客户端初始化完成
                while (!client.isReady()) {
                    // There is no timeout here, so get stays suspended for as long as the client
                    // is not ready.
                    delay(50)
                }
                api = client.retrofit().create(MeApi::class.java)
            }
            return api
        }

    }

}
