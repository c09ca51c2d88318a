/*
 * Takes clicked views from an actor channel one at a time. Registered users get the notice page.
 * Others are sent to mobile login, along with a login interceptor tagged for viewing notifications
 * from the map page. After each event it waits 500 ms and then, if clickable is set, makes the
 * view clickable again, which spaces out repeated clicks.
 */
package app.friends

import kotlinx.coroutines.delay
import app.base.interceptor.Interceptors

import android.view.View
import app.core.PageReasonSetter
import app.notice.NoticeContainerFragment
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.channels.ActorScope
import app.navigation.showFragment
import app.util.openMobileLogin

// 点击事件的协程
class MapButtonClickCoroutine constructor(private val clickView: View, private val clickable: Boolean, private val fragment: MapFragment)
    : suspend (ActorScope<View>) -> Unit {
    override suspend fun invoke(eventActor: ActorScope<View>) {
        for (event in eventActor.channel) {
            event as MaterialButton
            if (fragment.mapViewModel.isRegistered()) {
                fragment.navigator()?.let { navigator ->
                    navigator.showFragment(NoticeContainerFragment())
                }
            } else {
                // Login and interceptor start in separate launches, so neither waits for the
                // other.
                fragment.launchWithContext {
                    openMobileLogin(fragment.activity, fragment.navigator(), fragment.mapViewModel.userId, fragment.mapViewModel.authCode, fragment.mapViewModel)
                }
                fragment.launchWithContext {
                    Interceptors.intercept("login_interceptor", PageReasonSetter("view_notification", "map_page"))
                }
            }
            delay(500L)
            if (clickable) {
                clickView.isClickable = true
            }
        }
    }
}
