/*
 * Takes view clicks from an actor channel one at a time. For each click, unless the fragment's
 * policy check blocks it or no spec is selected, it starts a VIP charge through the beifubao
 * channel. The charge runs in its own launch, so the loop waits only 500 ms before the next click,
 * not for the payment to end.
 */
package app.feature.payment

import android.view.View
import lib.settings.SettingsHolder
import app.model.parcel.ApiResult
import app.util.showError as handle
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay

// Handles clicks on the Beifubao option; the view is made clickable again after a short pause.
class BeifubaoOptionClickJob(
  private val view: View,
  private val restoreClickable: Boolean,
  private val fragment: VipFragment
) : suspend (ActorScope<View>) -> Unit {

  override suspend fun invoke(scope: ActorScope<View>) {
    for (clicked in scope.channel) {
      if (!fragment.blockWithoutPolicy()) {
        val selectedSpec = fragment.selectedSpec
        if (selectedSpec != null) {
          fragment.launchWithContext {
            // A missing beifubao config, app id or session id ends the charge silently.
            val channel = SettingsHolder.payConfig.beifubao ?: return@launchWithContext
            val ak = channel.appId ?: return@launchWithContext
            val accountToken = fragment.viewModel.sid ?: return@launchWithContext

            // A null result from chargeVip also ends the block with no feedback.
            val order = PayManager.chargeVip(
              "beifubao",
              ak,
              selectedSpec.productId,
              accountToken,
              fragment.navigator(),
              "charge"
            ) ?: return@launchWithContext

            when (order) {
              is ApiResult.ApiFailure -> {
                // User info is reloaded before the error is shown.
                fragment.viewModel.getUserInfo()
                order.error.handle()
              }
              is ApiResult.ApiSuccess -> {
                fragment.alertChargeSuccess()
              }
            }
          }
        }
      }
      // This pause runs after every click, blocked ones included.
      delay(500L)
      if (restoreClickable) view.isClickable = true
    }
  }
}
