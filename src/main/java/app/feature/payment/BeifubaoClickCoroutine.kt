/*
 * Takes clicks from an actor's channel one at a time and may start a beifubao payment through the
 * dialog. It then waits half a second before optionally making the view clickable again.
 */
package app.feature.payment

import android.view.View
import android.widget.LinearLayout
import lib.settings.SettingsHolder
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay

class BeifubaoClickCoroutine(
    private val view: View,
    private val restoreClickable: Boolean,
    private val myDialog: VipDialog
) : suspend (ActorScope<View>) -> Unit {
    override suspend fun invoke(scope: ActorScope<View>) {
        // A new click is not taken from the channel until the previous click's delay has finished.
        for (clicked in scope.channel) {
            val layout = clicked as LinearLayout
            // Payment starts only when validatePolicyChecked() returns false, and the delay below
            // runs either way.
            if (!myDialog.validatePolicyChecked()) {
                myDialog.payWithSelectedOption(SettingsHolder.payConfig.beifubao, "beifubao")
            }
            // debounce before the view accepts clicks again
            delay(500L)
            if (restoreClickable) {
                view.isClickable = true
            }
        }
    }
}
