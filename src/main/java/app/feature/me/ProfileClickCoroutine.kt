/*
 * Acts as an actor body for profile clicks. A registered user is sent to the account settings
 * page. Anyone else gets a mobile login start and a login interceptor call. Both paths end with
 * the 500 ms wait and re-enable.
 */
package app.feature.me

import android.view.View
import app.core.PageReasonSetter
import app.base.interceptor.Interceptors as InterceptorChain
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import app.navigation.showFragment
import app.util.openMobileLogin

class ProfileClickCoroutine(
    private val clickView: View,
    private val clickable: Boolean,
    val fragment: SettingFragment
) : suspend (ActorScope<View>) -> Unit {
    override suspend fun invoke(scope: ActorScope<View>) {
        for (view in scope.channel) {
            // The view model is looked up again on every click, so each message is checked against
            // whatever state it reports at that moment.
            if (fragment.viewModelOf().isRegistered()) {
                fragment.navigator()?.showFragment(AccountSettingFragment())
            } else {
                fragment.launchWithContext {
                    // Login receives the view model's userId and authCode, and the view model
                    // itself is also passed along.
                    openMobileLogin(fragment.activity, fragment.navigator(),
                        fragment.viewModelOf().userId,
                        fragment.viewModelOf().authCode,
                        fragment.viewModelOf()
                    )
                }
                fragment.launchWithContext {
                    // Runs the login_interceptor entry with reason view_my_profile and source
                    // setting_page.
                    InterceptorChain.intercept("login_interceptor",
                        PageReasonSetter("view_my_profile", "setting_page")
                    )
                }
            }
            // Re-enable the view once the click debounce has passed.
            delay(500)
            if (clickable)
                clickView.isClickable = true
        }
    }
}
