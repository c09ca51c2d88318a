package app.payment.api

import com.google.gson.annotations.SerializedName

/**
 * The order that shop/make_order opened: its number, and what the pay channel needs to pay it
 * ([extra]: the channel's own pay parameters as JSON, e.g. WeChat's prepay id, nonce, timestamp,
 * package and sign).
 */
data class MakeOrderResult(
    @SerializedName("order_sn") val orderSn: String = "",
    @SerializedName("merchant_id") val merchantId: String? = null,
    @SerializedName("pay_type") val payType: String? = null,
    @SerializedName("extra") val extra: String? = null
)
