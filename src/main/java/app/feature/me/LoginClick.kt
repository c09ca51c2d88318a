/*
 * Handles login taps read from an actor's channel. Each click launches two suspend actions through
 * the fragment: the mobile-login page and a login interception tagged click_login. The loop then
 * pauses before it takes the next click. The nested OpenPage and LoginIntercept classes hold these
 * two actions so they can be passed to launchWithContext as function references.
 */
package app.feature.me

import android.content.Context
import android.view.View
import android.widget.TextView
import app.core.PageReasonSetter
import app.base.interceptor.Interceptors
import kotlinx.coroutines.channels.ActorScope
import app.util.openMobileLogin
import kotlinx.coroutines.delay

class LoginClick(private val view: View, private val enabled: Boolean, private val fragment: MineFragment) {
    suspend operator fun invoke(scope: ActorScope<View>) {
        for (clicked in scope.channel) {
            clicked as TextView
            // OpenPage is given this instance so it can reach the outer class's private fragment
            // field.
            fragment.launchWithContext(OpenPage(this)::invoke)
            fragment.launchWithContext(LoginIntercept()::invoke)
            // 延迟 500 毫秒后恢复可点击
            delay(500L)
            if (enabled) view.isClickable = true
        }
    }
    class LoginIntercept {
        suspend operator fun invoke(context: Context) {
            // The click_login and me_page pair marks this interception as coming from the login
            // entry rather than the other click handlers.
            Interceptors.intercept("login_interceptor", PageReasonSetter("click_login", "me_page"))
        }
    }
    class OpenPage(private val click: LoginClick) {
        suspend operator fun invoke(context: Context) {
            val activity = click.fragment.activity
            val navigator = click.fragment.navigator
            val accountId = click.fragment.viewModelOf().userId
            val mobile = click.fragment.viewModelOf().authCode
            val viewModel =  click.fragment.viewModelOf()
            openMobileLogin(activity, navigator, accountId, mobile, viewModel)
        }
    }
}
