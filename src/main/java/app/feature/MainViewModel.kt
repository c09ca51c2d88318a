package app.feature

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.LocationInfo
import app.core.LoginState
import app.core.LoginStateProvider
import app.error.Either
import app.error.Left
import app.error.Right
import app.feature.me.ProfileInfo
import app.feature.me.UserInfo
import app.model.parcel.ApiResult
import app.model.parcel.StringParcelable
import app.user.api.SessionResult
import app.user.api.DeviceResult
import app.user.api.LoginApi
import app.user.api.RegisterResult
import app.util.apiCall
import app.util.remoteCall
import kotlinx.coroutines.launch
import lib.settings.MagaSetting
import lib.settings.SettingsApi

/** The activity's state of the session: device registration, login, my profile and VIP state. */
class MainViewModel : ViewModel() {
    var sid: String? = null
    var authCode: String? = null
    var userId: Long? = null
    var uuid: String? = null
    var isLogin: Boolean = false
        set(value) {
            field = value
            if (!value) LoginStateProvider.state = null
        }

    /** The server says I may see others' traces (VIP). */
    var isBound: Boolean = false
    var isVip: Boolean = false

    val isGuest: Boolean
        get() = !isRegistered()

    /** Logged in by phone. */
    val registered = MutableLiveData(false)
    val userInfoResult = MutableLiveData<UserInfo?>()
    val userDetailResult = MutableLiveData<ProfileInfo?>()

    fun isRegistered(): Boolean = registered.value == true

    fun isLoggedIn(): Boolean = isLogin && sid != null

    /** user/register_device: a new account for this device. */
    suspend fun registerDevice(info: LocationInfo): Either<StringParcelable, DeviceResult> {
        val deviceId = uuid ?: return Left(StringParcelable("no device id"))
        val result = remoteCall {
            LoginApi.default().registerDevice(
                deviceId, info.systemLanguage ?: "", info.systemCountry ?: "", info.longitude ?: "",
                info.latitude ?: "", info.timeZoneName ?: "", Build.BRAND ?: "", Build.MODEL ?: ""
            )
        }
        if (result is ApiResult.ApiSuccess) {
            authCode = result.data.authCode
            userId = result.data.userId
        }
        return result.toEither()
    }

    /** user/login_device: a session for the registered device. */
    suspend fun deviceLogin(): Either<StringParcelable, SessionResult> {
        val deviceId = uuid ?: return Left(StringParcelable("no device id"))
        val code = authCode ?: return Left(StringParcelable("auth code empty"))
        val user = userId ?: return Left(StringParcelable("user empty"))
        val result = remoteCall { LoginApi.default().loginDevice(deviceId, user, code) }
        if (result is ApiResult.ApiSuccess) {
            sid = result.data.sid
            userId = result.data.userId
            isLogin = true
        }
        return result.toEither()
    }

    /** user/register_quick. */
    suspend fun quickRegister(): Either<StringParcelable, RegisterResult> {
        val code = authCode ?: return Left(StringParcelable("auth code empty"))
        val user = userId ?: return Left(StringParcelable("user empty"))
        val deviceId = uuid ?: return Left(StringParcelable("no device id"))
        return remoteCall { LoginApi.default().registerQuick(code, user, deviceId, 0, "") }.toEither()
    }

    /** My account's feature switches (config/switches). */
    val magaSettingResult = MutableLiveData<MagaSetting?>()

    suspend fun fetchConfig(): Either<StringParcelable, MagaSetting> {
        val result = apiCall { sid -> SettingsApi.get().switches(sid) }
        if (result is ApiResult.ApiSuccess) magaSettingResult.value = result.data
        return result.toEither()
    }

    /** profile/info: my profile and VIP state. */
    fun loadUserInfo() {
        viewModelScope.launch { getUserInfo() }
    }

    suspend fun getUserInfo() {
        val result = apiCall(ProfileInfoContinuation())
        if (result is ApiResult.ApiSuccess) {
            val profile = result.data
            userDetailResult.value = profile
            userInfoResult.value = profile.toUserInfo()
            isVip = profile.isVip
            isBound = profile.isVip
        }
    }

    /** My unread notices (the map's dot) and customer-service messages (the Me page's dot). */
    val unreadSum = MutableLiveData(0)
    val unreadServiceCount = MutableLiveData(0)

    /** profile/notice_status. */
    suspend fun refreshUnreadCounts() {
        val result = apiCall(UnreadNoticeCountContinuation())
        if (result is ApiResult.ApiSuccess) {
            unreadSum.value = result.data.unreadNotice
            unreadServiceCount.value = result.data.unreadService
        }
    }

    /** user/sms_code: sends a login code to [mobile]. */
    suspend fun sms(mobile: String, international: Int): ApiResult<Any> =
        remoteCall { smsCodeContinuation(mobile, international) }

    /** user/auth_phone: logs this device in as the owner of [mobile]. */
    suspend fun bindMobile(
        mobile: String, smsCode: String, international: Int, loginPlatform: Int, locationInfo: LocationInfo
    ): ApiResult<SessionResult> {
        val code = authCode ?: return ApiResult.ApiFailure(StringParcelable("auth code empty"))
        val user = userId ?: return ApiResult.ApiFailure(StringParcelable("user empty"))
        val result = remoteCall {
            LoginApi.default().authPhone(mobile, smsCode, user, uuid ?: "", code, international, loginPlatform)
        }
        if (result is ApiResult.ApiSuccess) onSession(result.data.sid, result.data.userId)
        return result
    }

    /** A session the server gave for a phone login. */
    fun onSession(sid: String, userId: Long) {
        this.sid = sid
        this.userId = userId
        isLogin = true
        registered.value = true
        LoginStateProvider.state = LoginState(sid, userId, true)
    }

    private fun <T> ApiResult<T>.toEither(): Either<StringParcelable, T> = when (this) {
        is ApiResult.ApiSuccess -> Right(data)
        is ApiResult.ApiFailure -> Left(error)
    }
}
