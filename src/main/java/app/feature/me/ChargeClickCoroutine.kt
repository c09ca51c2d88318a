package app.feature.me

import android.view.View
import app.base.loading.LoadingDialogs
import app.base.settings.SettingsHolder
import app.feature.payment.PayManager
import app.model.parcel.ApiError
import app.model.parcel.ApiResult
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import t.a.a.t_2
import v.t.z_2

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
        for (view in scope.channel) {
            view as MaterialButton
            val chargeTargetId = fragment.viewModel.chargeTargetId
            if (chargeTargetId != null) {
                if (!fragment.getViewModel().isLoggedIn()) {
                    z_2.j0(
                        fragment.activity,
                        fragment.baseActivity(),
                        fragment.getViewModel().accountId,
                        fragment.getViewModel().accountToken,
                        fragment.getViewModel()
                    )
                } else {
                    val host = fragment.baseActivity()
                    if (host != null) {
                        LoadingDialogs.show(host)
                        val payManager = PayManager
                        val payHost = fragment.baseActivity()
                        // The first plan that costs nothing is opened.
                        val plans = SettingsHolder.settings?.chargeConfig?.plans ?: emptyList()
                        val plan = plans.firstOrNull { it.price <= 0 }
                        val result: ApiResult<*>? = if (plan != null && payHost != null) {
                            var channel = z_2.J0(SettingsHolder.payConfig)
                            if (channel == null) {
                                channel = z_2.b(SettingsHolder.payConfig)
                            }
                            if (channel == null) {
                                channel = z_2.e(SettingsHolder.payConfig)
                            }
                            val channelName = when (channel) {
                                z_2.J0(SettingsHolder.payConfig) -> "wxpay"
                                z_2.b(SettingsHolder.payConfig) -> "alipay"
                                z_2.e(SettingsHolder.payConfig) -> "beifubao"
                                else -> null
                            }
                            if (channelName == null) {
                                ApiResult.Failure(ApiError("\u652f\u4ed8\u53c2\u6570\u9519\u8bef"))
                            } else {
                                val channelId = channel?.channelId
                                if (channelId != null) {
                                    payManager.pay(channelName, channelId, plan.productId, chargeTargetId, payHost, "charge")
                                } else {
                                    ApiResult.Failure(ApiError("\u652f\u4ed8\u53c2\u6570\u9519\u8bef"))
                                }
                            }
                        } else {
                            ApiResult.Failure(ApiError("\u53c2\u6570\u9519\u8bef"))
                        }
                        if (result is ApiResult.Failure) {
                            val error = result.error
                            fragment.viewModel.refreshAccount()
                            LoadingDialogs.dismiss(host)
                            t_2.n0(error)
                        }
                        if (result is ApiResult.Success) {
                            fragment.viewModel.refreshAccount()
                            LoadingDialogs.dismiss(host)
                            t_2.m0("\u5f00\u901a\u6210\u529f")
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
