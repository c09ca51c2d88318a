/*
 * Takes clicked views from an actor channel one at a time and routes the SOS action by the user's
 * state. Registered users who are bound open the SOS sending page. Registered users who are not
 * bound get the VIP dialog and a VIP block interceptor. Unregistered users go to mobile login,
 * along with a login interceptor. Each event ends with a 500 ms pause, after which the view is
 * made clickable again if clickable is set.
 */
package app.friends

import kotlinx.coroutines.delay
import app.base.interceptor.Interceptors

import android.view.View
import app.core.PageFromReasonSetter
import app.core.PageReasonSetter
import app.feature.payment.VipDialog
import app.feature.sos.SendSosFragment
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.channels.ActorScope
import app.navigation.showFragment
import app.navigation.showDialog
import app.util.openMobileLogin

// 点击事件的协程
class SosButtonClickCoroutine constructor(private val clickView: View, private val clickable: Boolean, private val fragment: MapFragment)
    : suspend (ActorScope<View>) -> Unit {
    override suspend fun invoke(eventActor: ActorScope<View>) {
        for (event in eventActor.channel) {
            event as MaterialButton
            if (fragment.mapViewModel.isRegistered()) {
                if (fragment.mapViewModel.isBound) {
                    fragment.navigator()?.let { navigator ->
                        navigator.showFragment(SendSosFragment())
                    }
                } else {
                    // Dialog and interceptor share one launch, so the interceptor runs after the
                    // dialog is requested.
                    fragment.launchWithContext {
                        fragment.navigator()?.let { navigator ->
                            navigator.showDialog(VipDialog())
                        }
                        Interceptors.intercept("vip_block_touch_off", PageFromReasonSetter("send_sos", "map_page"))
                    }
                }
            } else {
                fragment.launchWithContext {
                    openMobileLogin(fragment.activity, fragment.navigator(), fragment.mapViewModel.userId, fragment.mapViewModel.authCode, fragment.mapViewModel)
                }
                // This is a separate launch from the login call, so the two are not ordered.
                fragment.launchWithContext {
                    Interceptors.intercept("login_interceptor", PageReasonSetter("send_sos", "map_page"))
                }
            }
            delay(500L)
            if (clickable) {
                clickView.isClickable = true
            }
        }
    }
}
