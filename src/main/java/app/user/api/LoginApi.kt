/*
 * Declares the device-registration, SMS-code, phone-authentication and quick login and
 * registration calls as form-encoded POSTs. Each returns an unexecuted Retrofit Call that the
 * caller must run. The companion's default() polls RemoteHolder every 50 ms until it is ready,
 * then stores a single proxy in DEFAULT for all later callers.
 */
package app.user.api

import kotlinx.coroutines.delay
import network.remote.ApiResponse
import network.remote.RemoteHolder
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit interface for user authentication endpoints.
 */
interface LoginApi {

    /**
     * Coordinates and the other device details are typed as strings and posted as given, so any
     * number formatting is up to the caller.
     */
    @FormUrlEncoded
    @POST("user/register_device")
    fun registerDevice(
        @Field("device_id") deviceId: String,
        @Field("user_language") userLanguage: String,
        @Field("country") country: String,
        @Field("longitude") longitude: String,
        @Field("latitude") latitude: String,
        @Field("time_zone") timeZone: String,
        @Field("brand") brand: String,
        @Field("model") model: String,
    ): Call<ApiResponse<DeviceResult>>

    /**
     * The response is declared as ApiResponse<Any>, so this call names no specific payload type.
     */
    @FormUrlEncoded
    @POST("user/sms_code")
    fun sendSmsCode(
        @Field("phone") phone: String,
        @Field("type") type: String,
        @Field("country_code") countryCode: Int,
    ): Call<ApiResponse<Any>>

    /**
     * Here countryCode and sex are Ints posted as decimal text, while authPhoneQuick takes
     * countryCode as a String, so callers pass it in different forms.
     */
    @FormUrlEncoded
    @POST("user/auth_phone")
    fun authPhone(
        @Field("phone") phone: String,
        @Field("sms_code") smsCode: String,
        @Field("user_id") userId: Long,
        @Field("device_id") deviceId: String,
        @Field("auth_code") authCode: String,
        @Field("country_code") countryCode: Int,
        @Field("sex") sex: Int,
    ): Call<ApiResponse<SessionResult>>

    @FormUrlEncoded
    @POST("user/auth_phone_quick")
    fun authPhoneQuick(
        @Field("user_id") userId: Long,
        @Field("auth_code") authCode: String,
        @Field("token") token: String,
        @Field("country_code") countryCode: String,
    ): Call<ApiResponse<AuthQuickResult>>

    @FormUrlEncoded
    @POST("user/login_device")
    fun loginDevice(
        @Field("device_id") deviceId: String,
        @Field("user_id") userId: Long,
        @Field("auth_code") authCode: String,
    ): Call<ApiResponse<SessionResult>>

    @FormUrlEncoded
    @POST("user/register_quick")
    fun registerQuick(
        @Field("auth_code") authCode: String,
        @Field("user_id") userId: Long,
        @Field("device_id") deviceId: String,
        @Field("sex") sex: Int,
        @Field("invite_code") inviteCode: String,
    ): Call<ApiResponse<RegisterResult>>

    companion object {
        lateinit var DEFAULT: LoginApi

        suspend fun default(): LoginApi {
            if (!::DEFAULT.isInitialized) {
                // Poll until the remote holder has its Retrofit instance ready
                val holder = RemoteHolder
                while (!holder.isReady()) {
                    delay(50)
                }
                DEFAULT = holder.retrofit().create(LoginApi::class.java)
            }
            return DEFAULT
        }
    }
}
