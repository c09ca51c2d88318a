package app.feature.me

import android.view.View
import app.feature.me.MineFragment as MeFragment
import android.widget.LinearLayout
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import app.navigation.showDialog as Q
import app.util.toast as l0

// 未登录时提示，已登录时打开用户信息页
class MeClickRoutine15(
    val targetView: View,
    val enableAfterClick: Boolean,
    val fragment: MeFragment
) {
    suspend operator fun invoke(scope: ActorScope<View>) {
        for (view in scope.channel) {
            val clicked = view as LinearLayout
            if (!this.fragment.viewModelOf().isRegistered()) {
                l0(2131820781)
            } else {
                this.fragment.viewModelOf().userInfoResult.value?.let { user ->
                    this.fragment.navigator()?.Q(ModifyNameDialogFragment.newInstance(user, false))
                }
            }

            delay(500)
            if (enableAfterClick) {
                targetView.isClickable = true
            }
        }
    }

}
