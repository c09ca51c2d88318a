/*
 * Runs as the body of an actor that takes charge-button views from its channel one at a time. When
 * the fragment's view model has a sid, a logged-out user is sent to mobile login. Otherwise a
 * zero-price plan is bought through PayManager behind a loading dialog, using the first set entry
 * of SettingsHolder.payConfig. Either outcome refreshes user info, hides the dialog, then shows an
 * error or a toast.
 */
package app.feature.me

import android.view.View
import app.dialog.LoadingDialogFragment
import lib.settings.SettingsHolder
import app.feature.payment.PayManager
import app.model.parcel.StringParcelable as ApiError
import app.model.parcel.ApiResult
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import app.util.showError
import app.util.toast
import app.util.openMobileLogin

/**
 * Handles clicks on the charge button. After each click it waits 500 ms and,
 * when [enableAgain] is set, makes [clickView] clickable again.
 */
class ChargeClickCoroutine(
    private val clickView: View,
    private val enableAgain: Boolean,
    private val fragment: MineFragment
) : suspend (ActorScope<View>) -> Unit {

    override suspend fun invoke(scope: ActorScope<View>) {
        // Each click is handled fully, pause included, before the next is taken; the loop ends
        // only when the actor's channel is closed.
        for (view in scope.channel) {
            // Only MaterialButtons may be sent to this actor; any other view makes this cast throw
            // and ends the loop.
            view as MaterialButton
            val chargeTargetId = fragment.viewModel.sid
            // With no sid nothing is charged, but the pause and re-enabling below still run.
            if (chargeTargetId != null) {
                if (!fragment.viewModelOf().isLoggedIn()) {
                    openMobileLogin(
                        fragment.activity,
                        fragment.navigator(),
                        fragment.viewModelOf().userId,
                        fragment.viewModelOf().authCode,
                        fragment.viewModelOf()
                    )
                } else {
                    val host = fragment.navigator()
                    if (host != null) {
                        // The dialog is shown only when a navigator exists, and the same host is
                        // used to hide it.
                        LoadingDialogFragment.Companion(null).show(host)
                        val payManager = PayManager
                        val payHost = fragment.navigator()
                        // The first plan that costs nothing is opened.
                        val plans = SettingsHolder.settings?.chargeConfig?.plans ?: emptyList()
                        val plan = plans.firstOrNull { it.price <= 0 }
                        val result: ApiResult<*>? = if (plan != null && payHost != null) {
                            // Channels are tried in the order wechat, aliPay, beifubao, and the
                            // first non-null one is kept.
                            var channel = SettingsHolder.payConfig.wechat
                            if (channel == null) {
                                channel = SettingsHolder.payConfig.aliPay
                            }
                            if (channel == null) {
                                channel = SettingsHolder.payConfig.beifubao
                            }
                            // The name is found by comparing channel with each config again. If
                            // all three are null, channel is null and matches the null wechat
                            // entry, so the failure comes from the channelId check below.
                            val channelName = when (channel) {
                                SettingsHolder.payConfig.wechat -> "wxpay"
                                SettingsHolder.payConfig.aliPay -> "alipay"
                                SettingsHolder.payConfig.beifubao -> "beifubao"
                                else -> null
                            }
                            if (channelName == null) {
                                ApiResult.ApiFailure(ApiError("\u652f\u4ed8\u53c2\u6570\u9519\u8bef"))
                            } else {
                                val channelId = channel?.channelId
                                if (channelId != null) {
                                    payManager.chargeVip(channelName, channelId, plan.productId, chargeTargetId, payHost, "charge")
                                } else {
                                    ApiResult.ApiFailure(ApiError("\u652f\u4ed8\u53c2\u6570\u9519\u8bef"))
                                }
                            }
                        } else {
                            // A missing plan or navigator still yields a failure, so the user sees
                            // an error instead of nothing.
                            ApiResult.ApiFailure(ApiError("\u53c2\u6570\u9519\u8bef"))
                        }
                        // Both outcomes call getUserInfo before hiding the dialog.
                        if (result is ApiResult.ApiFailure) {
                            val error = result.error
                            fragment.viewModel.getUserInfo()
                            LoadingDialogFragment.Companion(null).hide(host)
                            showError(error)
                        }
                        if (result is ApiResult.ApiSuccess) {
                            fragment.viewModel.getUserInfo()
                            LoadingDialogFragment.Companion(null).hide(host)
                            toast("\u5f00\u901a\u6210\u529f")
                        }
                    }
                }
            }
            delay(500L)
            if (enableAgain) {
                clickView.isClickable = true
            }
        }
    }
}
