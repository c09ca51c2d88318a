package app.feature.me

import android.view.View
import app.feature.payment.VipFragment
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import app.navigation.showFragment

// Handles each queued click, then waits 500 ms before the view accepts clicks again.
fun VipChargeClickJob(view: View, clickable: Boolean, fragment: MineFragment): suspend ActorScope<View>.() -> Unit = {
    for (event in channel) {
        fragment.navigator()?.showFragment(VipFragment())

        delay(500)
        if (clickable) view.isClickable = true
    }
}
