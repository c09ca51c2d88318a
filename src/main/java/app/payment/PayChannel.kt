package app.payment

import app.model.parcel.ApiResult
import app.navigation.NavigatorApi

/** A way to pay an order the server opened (Alipay H5, Beifubao, WeChat Pay). */
interface PayChannel {

    /**
     * Pays the order [orderSn]: [appId] is the channel's app id from the pay config; [merchantId],
     * [payType] and [extra] come with the order; [navigator] shows the checkout and result pages.
     * Succeeds only when the server reports the order paid.
     */
    suspend fun pay(
        appId: String,
        merchantId: String,
        channel: String,
        orderSn: String,
        payType: String,
        extra: String,
        navigator: NavigatorApi?
    ): ApiResult<Any?>
}
