package lib.settings

import app.model.parcel.ApiResult
import app.util.remoteCall
import core.common.model.VipSpec
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.delay
import network.remote.ApiResponse
import network.remote.RemoteHolder
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The server's configuration of the app, loaded once per session. */
object SettingsHolder {
    @Volatile
    var settings: Settings? = null
        private set

    val payConfig: PayConfig
        get() = settings?.payConfig ?: PayConfig()

    val policy: PolicySettings?
        get() = settings?.policy

    val vip: VipConfig?
        get() = settings?.vip

    val customerService: CustomerService?
        get() = settings?.customerService

    /** Loads the configuration for the session [sid]. */
    suspend fun load(sid: String): ApiResult<Settings> {
        val result = remoteCall { SettingsApi.get().load(sid) }
        if (result is ApiResult.ApiSuccess) settings = result.data
        return result
    }

    val featureSwitch: FeatureSwitch?
        get() = settings?.featureSwitch
}

interface SettingsApi {
    @FormUrlEncoded
    @POST("config/settings")
    fun load(@Field("sid") sid: String): Call<ApiResponse<Settings>>

    @FormUrlEncoded
    @POST("config/switches")
    fun switches(@Field("sid") sid: String): Call<ApiResponse<MagaSetting>>

    companion object {
        private var api: SettingsApi? = null

        suspend fun get(): SettingsApi {
            while (!RemoteHolder.isReady()) delay(50)
            return api ?: RemoteHolder.retrofit().create(SettingsApi::class.java).also { api = it }
        }
    }
}

data class Settings(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("privacy_checked") val privacyChecked: Boolean? = null,
    @SerializedName("policy_unchecked_by_default") val policyUncheckedByDefault: Boolean? = null,
    @SerializedName("first_privacy_url") val firstPrivacyUrl: String? = null,
    @SerializedName("phone_hint") val phoneHint: String? = null,
    @SerializedName("second_privacy_url") val secondPrivacyUrl: String? = null,
    @SerializedName("auth_config") val authConfig: AuthConfig? = null,
    @SerializedName("charge_config") val chargeConfig: ChargeConfig? = null,
    @SerializedName("pay_config") val payConfig: PayConfig? = null,
    @SerializedName("policy") val policy: PolicySettings? = null,
    @SerializedName("vip") val vip: VipConfig? = null,
    @SerializedName("customer_service") val customerService: CustomerService? = null,
    @SerializedName("feature_switch") val featureSwitch: FeatureSwitch? = null
)

data class AuthConfig(@SerializedName("sdk_info") val sdkInfo: String? = null)

data class ChargeConfig(@SerializedName("plans") val plans: List<VipSpec>? = null)

data class PayChannelConfig(
    @SerializedName("channel_id") val channelId: String = "",
    @SerializedName("label") val label: String? = null,
    @SerializedName("app_id") val appId: String? = null
)

data class PayConfig(
    @SerializedName("alipay") val aliPay: PayChannelConfig? = null,
    @SerializedName("wechat") val wechat: PayChannelConfig? = null,
    @SerializedName("beifubao") val beifubao: PayChannelConfig? = null
)

data class PolicySettings(
    @SerializedName("enabled") val enabled: Boolean? = null,
    @SerializedName("restricted") val restricted: Boolean? = null,
    @SerializedName("demo_enabled") val demoEnabled: Boolean? = null,
    @SerializedName("commodities") val commodities: List<VipSpec>? = null
)

data class VipConfig(@SerializedName("is_vip") val isVip: Boolean? = null)

data class CustomerService(@SerializedName("chat") val chat: ChatService? = null)

data class ChatService(@SerializedName("service_id") val serviceId: Long? = null)

/** config/switches: the feature switches of my account. */
data class MagaSetting(
    @SerializedName("is_ready") val isReady: Boolean = false,
    @SerializedName("show_demo") val showDemo: Boolean? = null,
    @SerializedName("care_all") val careAll: Boolean? = null,
    @SerializedName("show_reminder_tips") val showReminderTips: Boolean? = null
)

data class FeatureSwitch(@SerializedName("free_trial_enabled") val freeTrialEnabled: Boolean = false)
