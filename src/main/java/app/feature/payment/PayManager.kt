package app.feature.payment

import app.model.parcel.ApiResult
import app.model.parcel.StringParcelable
import app.model.parcel.toFailure
import app.navigation.NavigatorApi
import app.payment.api.PaymentApi
import app.util.remoteCall
import lib.pay.PayRegistry

/** Buys a VIP plan: opens the order on the server, pays it through its channel, returns the outcome. */
object PayManager {

    /**
     * Buys the plan [commodityId] by the payment method named [orderId] ("alipay", "wxpay",
     * "beifubao") with that channel's app id [amount], for the session [vendorToken]; [host] shows the
     * checkout and result pages; [chargeSource] is the order's scene ("charge"). (The parameter names
     * are the ones the callers use.) Succeeds only when the server reports the order paid.
     */
    suspend fun chargeVip(
        orderId: String,
        amount: String,
        commodityId: String,
        vendorToken: String,
        host: NavigatorApi?,
        chargeSource: String
    ): ApiResult<Any?> {
        val method = orderId
        val appId = amount
        val channel = PayRegistry.lookup(method) ?: return StringParcelable("暂不支持该支付方式").toFailure()
        val order = when (val made = remoteCall {
            PaymentApi.default().makeOrder(vendorToken, commodityId, method, chargeSource, 1)
        }) {
            is ApiResult.ApiFailure -> return made
            is ApiResult.ApiSuccess -> made.data
        }
        return channel.pay(
            appId, order.merchantId ?: "", method, order.orderSn, order.payType ?: "", order.extra ?: "", host
        )
    }
}
