/*
 * Takes click views from an actor channel. For a registered user it shares a webpage through
 * WxShare, using three string resources. Otherwise the fragment launches the share login coroutine
 * and the me-page login interceptor. Each click ends with a 500 ms wait and optional re-enabling
 * of targetView.
 */
package app.feature.me

import android.view.View
import android.widget.TextView
import cn.obderel.gps.R
import app.wxshare.WxShare
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.delay

// 已登录时分享，否则先走登录拦截
class ShareClick(
    val targetView: View,
    val enableAfterClick: Boolean,
    val fragment: MineFragment
) {
    suspend operator fun invoke(scope: ActorScope<View>) {
        for (view in scope.channel) {
            val clicked = view as TextView
            if (this.fragment.viewModelOf().isRegistered()) {
                val title = this.fragment.getString(R.string.app_name)
                val des = this.fragment.getString(R.string.share_desc_text)
                val link = this.fragment.getString(R.string.share_link_text)
                WxShare.shareWebpage(title, des, link)
            } else {
                // Passes this handler so the login coroutine can reach the fragment's activity,
                // navigator and view model.
                this.fragment.launchWithContext(ShareLoginCoroutine(this)::invoke)
                this.fragment.launchWithContext(MeLoginInterceptCoroutine()::invoke)
            }

            delay(500)
            if (enableAfterClick) {
                targetView.isClickable = true
            }
        }
    }

}
