package app.feature.me

import android.view.View
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import t.a.a.K

// Handles each queued click, then waits 500 ms before the view accepts clicks again.
fun ThrottledClickJob(view: View, clickable: Boolean, fragment: MeFragment): suspend ActorScope<View>.() -> Unit = {
    for (event in channel) {
        if (fragment.viewModel.isLoggedIn())
            fragment.navigator()?.K(AccountSettingFragment())
        else {
            fragment.launchTask(ProfileOpenCoroutine(this))
            fragment.launchTask(ProfileLoginCoroutine())
        }
        delay(500)
        if (clickable) view.isClickable = true
    }
}
