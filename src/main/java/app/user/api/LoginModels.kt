package app.user.api

import com.google.gson.annotations.SerializedName

/** user/register_device: the device's account and the code that authenticates it. */
data class DeviceResult(
    @SerializedName("auth_code") val authCode: String = "",
    @SerializedName("user_id") val userId: Long = 0L
)

/** A session: user/login_device, user/auth_phone. */
data class SessionResult(
    @SerializedName("sid") val sid: String = "",
    @SerializedName("user_id") val userId: Long = 0L
)

/** user/auth_phone_quick: the session of the one-key login. */
typealias AuthQuickResult = SessionResult

/** user/register_quick. */
data class RegisterResult(
    @SerializedName("user_id") val userId: Long = 0L,
    @SerializedName("is_new") val isNew: Boolean = false
)
