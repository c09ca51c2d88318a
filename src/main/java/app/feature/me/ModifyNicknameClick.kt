/*
 * Takes click views from an actor channel. A guest gets a login-tip toast, and a registered user
 * gets the nickname edit dialog for the current user info. Each click then waits 500 ms and makes
 * targetView clickable again if enableAfterClick is true.
 */
package app.feature.me

import android.view.View
import android.widget.LinearLayout
import cn.obderel.gps.R
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay
import app.navigation.showDialog
import app.util.toast

// 未登录时提示，已登录时打开用户信息页
class ModifyNicknameClick(
    val targetView: View,
    val enableAfterClick: Boolean,
    val fragment: MineFragment
) {
    suspend operator fun invoke(scope: ActorScope<View>) {
        for (view in scope.channel) {
            // The sent view must be a LinearLayout; any other type throws ClassCastException and
            // ends the loop.
            val clicked = view as LinearLayout
            if (!this.fragment.viewModelOf().isRegistered()) {
                toast(R.string.guest_login_tip)
            } else {
                // If userInfoResult holds no value yet, no dialog opens for this click.
                this.fragment.viewModelOf().userInfoResult.value?.let { user ->
                    this.fragment.navigator()?.showDialog(ModifyNameDialogFragment.newInstance(user, false))
                }
            }

            delay(500)
            if (enableAfterClick) {
                targetView.isClickable = true
            }
        }
    }

}
