package app.feature.me

import android.view.View
import app.core.PageReasonSetter
import base.app.framework.router.interceptor.InterceptorChain
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import t.a.a.K
import v.t.j0

class ProfileClickCoroutine(
    private val clickView: View,
    private val clickable: Boolean,
    private val fragment: SettingFragment
) : suspend (ActorScope<View>) -> Unit {
    override suspend fun invoke(scope: ActorScope<View>) {
        for (view in scope.channel) {
            if (fragment.getViewModel().isRegistered) {
                fragment.navigator()?.K(ProfileDialog())
            } else {
                fragment.runAsync {
                    j0(fragment.activity, fragment.navigator(),
                        fragment.getViewModel().accountId,
                        fragment.getViewModel().nickname,
                        fragment.getViewModel()
                    )
                }
                fragment.runAsync {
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
