/*
 * Routes taps on the trace entry read from an actor's channel. A registered user goes straight to
 * the trace screen, which is built from the loaded user info. Anyone else gets the mobile-login
 * page plus a login interception tagged view_trace. Clicks are handled one at a time, because the
 * loop suspends on the delay before it reads the channel again.
 */
package app.feature.me

import android.content.Context
import android.view.View
import android.widget.TextView
import app.core.PageReasonSetter
import app.feature.trace.TraceFragment
import app.base.interceptor.Interceptors
import app.navigation.showFragment
import kotlinx.coroutines.channels.ActorScope
import app.util.openMobileLogin
import kotlinx.coroutines.delay

class MyTraceClick(private val view: View, private val enabled: Boolean, private val fragment: MineFragment) {
    suspend operator fun invoke(scope: ActorScope<View>) {
        for (clicked in scope.channel) {
            clicked as TextView
            if (fragment.viewModelOf().isRegistered()) {
                // Whenever isRegistered() is true, userInfoResult must hold a value, because the
                // !! throws NullPointerException otherwise.
                fragment.navigator?.showFragment(TraceFragment.newInstance(fragment.viewModelOf().userInfoResult.value!!))
            } else {
                fragment.apply {
                    // The label this@MyTraceClick is required because inside apply the bare this
                    // is the fragment.
                    launchWithContext(OpenPage(this@MyTraceClick)::invoke)
                    // 在未登录的情况下需要拦截
                    launchWithContext(LoginIntercept()::invoke)
                }
            }
            // 延迟 500 毫秒后恢复可点击
            delay(500L)
            if (enabled) view.isClickable = true
        }
    }
    class LoginIntercept {
        suspend operator fun invoke(context: Context) {
            Interceptors.intercept("login_interceptor", PageReasonSetter("view_trace", "me_page"))
        }
    }
    class OpenPage(private val click: MyTraceClick) {
        suspend operator fun invoke(context: Context) {
            val activity = click.fragment.activity
            val navigator = click.fragment.navigator
            // The user id, auth code and view model all come from viewModelOf(), which is called
            // three times, and they are handed together to openMobileLogin.
            val accountId = click.fragment.viewModelOf().userId
            val mobile = click.fragment.viewModelOf().authCode
            val viewModel =  click.fragment.viewModelOf()
            openMobileLogin(activity, navigator, accountId, mobile, viewModel)
        }
    }
}
