package app.feature.payment

import android.view.View
import android.widget.LinearLayout
import common.base.core.settings.SettingsHolder
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import v.t.z_2

class WxPayClickCoroutine(
    private val view: View,
    private val clearPayState: Boolean,
    private val myDialog: VipDialog
) : suspend ActorScope<View>.() -> Unit {
    override suspend fun invoke(scope: ActorScope<View>) {
        for (clicked in scope.channel) {
            val layout = clicked as LinearLayout
            if (!myDialog.validatePolicyChecked()) {
                myDialog.payWithSelectedOption(z_2.J0(SettingsHolder.settings), "wxpay")
            }
            // debounce before the view accepts clicks again
            delay(500L)
            if (clearPayState) {
                view.isClickable = true
            }
        }
    }
}
