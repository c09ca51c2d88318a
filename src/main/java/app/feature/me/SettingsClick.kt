/*
 * Puts the settings screen behind registration. Taps arrive through an actor's channel, and
 * registered users get a new SettingFragment. Others see a not-logged-in toast, then the
 * mobile-login page is launched along with a login interception tagged view_setting. The nested
 * OpenPage and LoginIntercept classes are the suspend actions launched through the fragment.
 */
package app.feature.me

import android.content.Context
import android.view.View
import android.widget.TextView
import app.core.PageReasonSetter
import app.base.interceptor.Interceptors
import app.navigation.showFragment
import app.util.toast
import cn.obderel.gps.R
import kotlinx.coroutines.channels.ActorScope
import app.util.openMobileLogin
import kotlinx.coroutines.delay

class SettingsClick(private val view: View, private val enabled: Boolean, private val fragment: MineFragment) {
    suspend operator fun invoke(scope: ActorScope<View>) {
        for (clicked in scope.channel) {
            clicked as TextView
            if (!fragment.viewModelOf().isRegistered()) {
                toast(fragment.getString(R.string.not_login))
                // 在未登录的情况下需要拦截
                fragment.launchWithContext(OpenPage(this)::invoke)
                fragment.launchWithContext(LoginIntercept()::invoke)
            } else {
                // If navigator is null, the safe call skips navigation, but the delay and the
                // clickable reset below still run.
                fragment.navigator
                    ?.showFragment(SettingFragment())
            }
            // 延迟 500 毫秒后恢复可点击
            delay(500L)
            if (enabled) view.isClickable = true
        }
    }
    class LoginIntercept {
        suspend operator fun invoke(context: Context) {
            Interceptors.intercept("login_interceptor", PageReasonSetter("view_setting", "me_page"))
        }
    }
    class OpenPage(private val click: SettingsClick) {
        suspend operator fun invoke(context: Context) {
            // The activity and navigator are read when the launched action runs, not when the
            // click was received.
            val activity = click.fragment.activity
            val navigator = click.fragment.navigator
            val accountId = click.fragment.viewModelOf().userId
            val mobile = click.fragment.viewModelOf().authCode
            val viewModel =  click.fragment.viewModelOf()
            openMobileLogin(activity, navigator, accountId, mobile, viewModel)
        }
    }
}
