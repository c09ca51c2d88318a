package app.payment.api

import com.google.gson.annotations.SerializedName

/** An order's state as shop/order_query reports it. */
data class OrderInfo(
    @SerializedName("order_sn") val orderSn: String = "",
    @SerializedName("status") val status: Int = STATUS_UNPAID
) {
    val isPaid: Boolean
        get() = status == STATUS_PAID

    /** The order can no longer be paid (closed, failed or refunded). */
    val isClosed: Boolean
        get() = status == STATUS_CLOSED

    companion object {
        const val STATUS_UNPAID = 0
        const val STATUS_PAID = 1
        const val STATUS_CLOSED = 2
    }
}
