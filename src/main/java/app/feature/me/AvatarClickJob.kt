/*
 * Returns an actor body that drains queued avatar clicks, routing each by the view model's login
 * state before re-enabling the view.
 */
package app.feature.me

import android.view.View
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import app.navigation.showFragment

// Handles each queued click, then waits 500 ms before the view accepts clicks again.
fun AvatarClickJob(view: View, clickable: Boolean, fragment: MineFragment): suspend ActorScope<View>.() -> Unit = {
    for (event in channel) {
        // Login state is checked for each event, so clicks queued around a login can take
        // different branches.
        if (fragment.viewModel.isLoggedIn())
            fragment.navigator()?.showFragment(AccountSettingFragment())
        else {
            fragment.launchWithContext { OpenLoginCoroutine(it, fragment).run() }
            fragment.launchWithContext(ProfileLoginCoroutine())
        }
        delay(500)
        if (clickable) view.isClickable = true
    }
}
