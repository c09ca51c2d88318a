/*
 * Charges the chosen commodity under an order id through PayManager, using the pay channel's appId
 * as the amount and the view model's sid as the vendor token. A missing config, appId or sid, or a
 * null result, ends the call silently; a failure refreshes user info and shows the error, while a
 * success shows the charge-success alert.
 */
package app.feature.payment

import app.feature.MainViewModel
import app.model.parcel.ApiResult.ApiFailure
import app.model.parcel.ApiResult.ApiSuccess
import core.common.model.VipSpec as CommodityItem
import lib.settings.PayChannelConfig as PaymentInfo
import app.util.showError as showErrorToast

class PayClickCoroutine(
    private val dialog: VipDialog,
    private val paymentInfo: PaymentInfo?,
    private val orderId: String,
    private val commodity: CommodityItem,
) {
    suspend fun invokeSuspend() {
        val payment = paymentInfo ?: return
        val amount = payment.appId ?: return
        val accountToken = dialog.viewModelOf().sid ?: return
        val result = PayManager.chargeVip(
            orderId = orderId,
            amount = amount,
            commodityId = commodity.productId,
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
