package lib.auth

import android.content.Context
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

/** The carrier's one-key phone login (Aliyun number auth): set up once at start, then asked for tokens. */
object OneKeyLogin {
    lateinit var authHelper: PhoneNumberAuthHelper

    fun init(context: Context, sdkInfo: String, config: AuthUIConfig) {
        authHelper = PhoneNumberAuthHelper.getInstance(context, null)
        authHelper.setAuthSDKInfo(sdkInfo)
        authHelper.setAuthUIConfig(config)
    }

    /** Whether the SDK is set up and the phone's SIM can be used for one-key login. */
    fun isAvailable(): Boolean = ::authHelper.isInitialized && authHelper.checkEnvAvailable()
}
