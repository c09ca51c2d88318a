package app.feature.payment

import app.error.EmptyFailure
import app.error.WrappedFailure
import app.model.parcel.ApiResult
import app.model.parcel.StringParcelable
import app.model.parcel.toFailure
import app.navigation.NavigatorActivity
import app.navigation.NavigatorApi
import app.navigation.replaceAwait
import app.payment.PayChannel
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import network.remote.RemoteHolder

/**
 * WeChat app pay: hands the order's prepay parameters to the WeChat app through the OpenSDK; once
 * the user is back, the order's state on the server decides the outcome ([PaymentResultFragment]).
 */
class WxPayHandler(private val activity: NavigatorActivity) : PayChannel {

    override suspend fun pay(
        appId: String,
        merchantId: String,
        channel: String,
        orderSn: String,
        payType: String,
        extra: String,
        navigator: NavigatorApi?
    ): ApiResult<Any?> {
        val params = try {
            RemoteHolder.gson.fromJson(extra, WxPayParams::class.java) ?: WxPayParams()
        } catch (e: JsonSyntaxException) {
            return WrappedFailure(e).toFailure()
        }
        val api = WXAPIFactory.createWXAPI(activity, appId, true)
        api.registerApp(appId)
        val request = PayReq().apply {
            this.appId = appId
            partnerId = merchantId
            prepayId = params.prepayId
            nonceStr = params.nonceStr
            timeStamp = params.timeStamp
            packageValue = params.packageValue
            sign = params.sign
        }
        if (!api.sendReq(request)) {
            return StringParcelable("无法打开微信支付，请确认已安装微信").toFailure()
        }
        return navigator?.replaceAwait(PaymentResultFragment.newInstance(orderSn))?.let {
            if (it) ApiResult.ApiSuccess(null) else EmptyFailure().toFailure()
        } ?: EmptyFailure().toFailure()
    }

    /** WeChat's app-pay parameters, as the server signed them for the order. */
    private data class WxPayParams(
        @SerializedName("prepayid") val prepayId: String? = null,
        @SerializedName("noncestr") val nonceStr: String? = null,
        @SerializedName("timestamp") val timeStamp: String? = null,
        @SerializedName("package") val packageValue: String? = null,
        @SerializedName("sign") val sign: String? = null
    )
}
