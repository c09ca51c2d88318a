/*
 * Takes click events from an actor channel, one at a time. For a registered user it opens the
 * location check page; otherwise the fragment launches the login-opening and login-interceptor
 * coroutines. After each click it waits 500 ms, then makes targetView clickable again if
 * enableAfterClick is true.
 */
package app.feature.me

import android.view.View
import android.widget.TextView
import app.location.check.LocationCheckFragment
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import app.navigation.showFragment

// 已登录时打开位置检查页，否则先走登录拦截
class CheckLocationClick(
    val targetView: View,
    val enableAfterClick: Boolean,
    val fragment: MineFragment
) {
    suspend operator fun invoke(scope: ActorScope<View>) {
        // The loop handles one view before reading the next, so no further click is taken until
        // the 500 ms delay has finished.
        for (view in scope.channel) {
            val clicked = view as TextView
            if (this.fragment.viewModelOf().isRegistered()) {
                this.fragment.navigator()?.showFragment(LocationCheckFragment())
            } else {
                this.fragment.launchWithContext { OpenLoginCoroutine(it, this.fragment).run() }
                this.fragment.launchWithContext { LoginInterceptorCoroutine(it).run() }
            }

            // 防止连续点击：等待 500ms 后恢复可点击
            delay(500)
            if (enableAfterClick) {
                targetView.isClickable = true
            }
        }
    }

}
