/*
 * Takes click views from an actor channel and opens a new VipFragment through the fragment's
 * navigator for each one. It then waits 500 ms and re-enables targetView only when
 * enableAfterClick is true.
 */
package app.feature.me

import android.view.View
import com.google.android.material.button.MaterialButton
import app.feature.payment.VipFragment
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import app.navigation.showFragment

// 打开会员页
class RechargeClick(
    val targetView: View,
    val enableAfterClick: Boolean,
    val fragment: MineFragment
) {
    suspend operator fun invoke(scope: ActorScope<View>) {
        for (view in scope.channel) {
            val clicked = view as MaterialButton
            this.fragment.navigator()?.showFragment(VipFragment())
            // The next click is received from the channel only after this delay.
            delay(500)
            if (enableAfterClick) {
                targetView.isClickable = true
            }
        }
    }

}
