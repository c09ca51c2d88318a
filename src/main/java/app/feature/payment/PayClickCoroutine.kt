package app.feature.payment

import app.feature.MainViewModel
import app.model.parcel.ApiFailure
import app.model.parcel.ApiSuccess
import app.model.payment.CommodityItem
import app.model.payment.PaymentInfo
import app.util.showErrorToast

class PayClickCoroutine(
    private val dialog: VipDialog,
    private val paymentInfo: PaymentInfo?,
    private val orderId: String,
    private val commodity: CommodityItem,
) {
    suspend fun invokeSuspend() {
        val payment = paymentInfo ?: return
        val amount = payment.amount ?: return
        val accountToken = dialog.viewModelOf().accountToken ?: return
        val result = PayManager.chargeVip(
            orderId = orderId,
            amount = amount,
            commodityId = commodity.commodityId,
            vendorToken = accountToken,
            host = dialog.navigator(),
            chargeSource = "charge",
        ) ?: return

        if (result is ApiFailure) {
            val error = result.error
            dialog.viewModelOf().getUserInfo()
            error.showErrorToast()
        }

        if (result is ApiSuccess) {
            dialog.alertChargeSuccess()
        }
    }
}
