/*
 * Acts as an actor body: each view received on the channel opens the device brand dialog through
 * the fragment's navigator, then re-enables the click view after 500 ms.
 */
package app.feature.me

import android.view.View
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import app.feature.device.brand.DeviceBrandDialog
import app.navigation.showFragment

class BatterySettingClickCoroutine(
    private val clickView: View,
    private val clickable: Boolean,
    private val fragment: SettingFragment
) : suspend (ActorScope<View>) -> Unit {
    override suspend fun invoke(scope: ActorScope<View>) {
        for (view in scope.channel) {
            // Skipped when navigator() returns null; the delay and re-enable still run.
            fragment.navigator()?.showFragment(DeviceBrandDialog())
            // Re-enable the view once the click debounce has passed.
            delay(500)
            if (clickable)
                clickView.isClickable = true
        }
    }
}
